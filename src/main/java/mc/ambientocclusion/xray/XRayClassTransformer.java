package mc.ambientocclusion.xray;

import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

public class XRayClassTransformer extends ClassVisitor implements Opcodes {
	private String cname;

	public XRayClassTransformer(final ClassVisitor cv) {
		super(Opcodes.ASM5, cv);
	}

	@Override
	public void visit(final int version, final int access, final String name, final String signature,
			final String superName, final String[] interfaces) {
		this.cname = name;
		this.cv.visit(version, access, name, signature, superName, interfaces);
	}

	@Override
	public MethodVisitor visitMethod(final int access, final String name, final String desc, final String signature,
			final String[] exceptions) {
		MethodVisitor mv = this.cv.visitMethod(access, name, desc, signature, exceptions);

		if (mv == null)
			return mv;

		// Add keybindings
		if (this.cname.equals("bbj") && name.equals("<init>"))
			mv = new MethodVisitor(Opcodes.ASM5, mv) {
				@Override
				public void visitFieldInsn(final int opcode, final String owner, final String name, final String desc) {
					super.visitFieldInsn(opcode, owner, name, desc);
					if (opcode == Opcodes.GETFIELD && name.equals("ar")) {
						this.mv.visitFieldInsn(Opcodes.GETSTATIC, "XRayImpl", "keybindings", desc);
						this.mv.visitMethodInsn(Opcodes.INVOKESTATIC, "org/apache/commons/lang3/ArrayUtils", "addAll",
								"([Ljava/lang/Object;[Ljava/lang/Object;)[Ljava/lang/Object;");
						this.mv.visitTypeInsn(CHECKCAST, desc);
					}
				}
			};
		// Tick
		if (this.cname.equals("blt") && name.equals("b") && desc.equals("(F)V"))
			mv = new MethodVisitor(Opcodes.ASM5, mv) {
				@Override
				public void visitMethodInsn(final int opcode, final String owner, final String name,
						final String desc, final boolean itf) {
					super.visitMethodInsn(opcode, owner, name, desc, itf);
					if (owner.equals("bbv") && name.equals("a") && desc.equals("(FZII)V"))
						this.mv.visitMethodInsn(Opcodes.INVOKESTATIC, "XRayImpl", "tick", "()V");
				}
			};
		// Smooth lighting
		if (this.cname.equals("bao") && name.equals("y") && desc.equals("()Z"))
			mv = new MethodVisitor(Opcodes.ASM5, mv) {
				@Override
				public void visitCode() {
					final Label l0 = new Label();
					final Label l1 = new Label();
					final Label l2 = new Label();
					this.mv.visitCode();
					this.mv.visitFieldInsn(Opcodes.GETSTATIC, "XRayImpl", "xray", "I");
					this.mv.visitLookupSwitchInsn(l0, new int[] { 1, 2 }, new Label[] { l1, l2 });
					this.mv.visitLabel(l1);
					this.mv.visitLabel(l2);
					this.mv.visitInsn(ICONST_0);
					this.mv.visitInsn(IRETURN);
					this.mv.visitLabel(l0);
				}
			};
		// Fullbright dynamic lights
		if (this.cname.equals("aqo") && name.equals("j") && desc.equals("()Z"))
			mv = new MethodVisitor(Opcodes.ASM5, mv) {
				@Override
				public void visitCode() {
					final Label l0 = new Label();
					this.mv.visitCode();
					this.mv.visitFieldInsn(Opcodes.GETSTATIC, "XRayImpl", "fullbright", "Z");
					this.mv.visitJumpInsn(IFEQ, l0);
					this.mv.visitInsn(ICONST_0);
					this.mv.visitInsn(IRETURN);
					this.mv.visitLabel(l0);
				}
			};
		// Fullbright
		if ((this.cname.equals("ahb") || this.cname.equals("ahr")) && name.equals("c") && desc.equals("(IIII)I"))
			mv = new MethodVisitor(Opcodes.ASM5, mv) {
				@Override
				public void visitCode() {
					final Label l0 = new Label();
					this.mv.visitCode();
					this.mv.visitFieldInsn(Opcodes.GETSTATIC, "XRayImpl", "fullbright", "Z");
					this.mv.visitJumpInsn(IFEQ, l0);
					this.mv.visitLdcInsn(240);
					this.mv.visitInsn(IRETURN);
					this.mv.visitLabel(l0);
				}
			};

		// XRay rendering
		if (this.cname.equals("blm") && name.equals("b") && desc.equals("(Laji;III)Z")) {
			mv.visitCode();
			// select xray mode
			mv.visitFieldInsn(Opcodes.GETSTATIC, "XRayImpl", "xray", "I");
			final Label l0 = new Label();
			final Label l1 = new Label();
			final Label l2 = new Label();
			final Label l4 = new Label();
			final Label l5 = new Label();
			mv.visitLookupSwitchInsn(l5, new int[] { 0, 1, 2, 4 }, new Label[] { l0, l1, l2, l4 });
			// xray block hide
			mv.visitLabel(l1);
			mv.visitLabel(l2);
			mv.visitVarInsn(Opcodes.ALOAD, 1);
			mv.visitMethodInsn(Opcodes.INVOKESTATIC, "aji", "b", "(Laji;)I");
			mv.visitMethodInsn(Opcodes.INVOKESTATIC, "XRayImpl", "shouldBlockBeRendered", "(I)Z");
			mv.visitJumpInsn(Opcodes.IFEQ, l5);
			mv.visitVarInsn(Opcodes.ALOAD, 0);
			mv.visitInsn(Opcodes.ICONST_1);
			mv.visitFieldInsn(Opcodes.PUTFIELD, this.cname, "g", "Z");
			mv.visitVarInsn(Opcodes.ALOAD, 0);
			mv.visitVarInsn(Opcodes.ALOAD, 1);
			mv.visitVarInsn(Opcodes.ILOAD, 2);
			mv.visitVarInsn(Opcodes.ILOAD, 3);
			mv.visitVarInsn(Opcodes.ILOAD, 4);
			mv.visitMethodInsn(Opcodes.INVOKEVIRTUAL, this.cname, name + "$impl", desc);
			mv.visitVarInsn(Opcodes.ALOAD, 0);
			mv.visitInsn(Opcodes.ICONST_0);
			mv.visitFieldInsn(Opcodes.PUTFIELD, this.cname, "g", "Z");
			mv.visitInsn(Opcodes.IRETURN);
			// xray highlight
			mv.visitLabel(l4);
			mv.visitVarInsn(Opcodes.ALOAD, 1);
			mv.visitMethodInsn(Opcodes.INVOKESTATIC, "aji", "b", "(Laji;)I");
			mv.visitMethodInsn(Opcodes.INVOKESTATIC, "XRayImpl", "shouldBlockBeRendered", "(I)Z");
			mv.visitJumpInsn(Opcodes.IFEQ, l5);
			// xray off, or highlighted block: render normally
			mv.visitLabel(l0);
			mv.visitVarInsn(Opcodes.ALOAD, 0);
			mv.visitVarInsn(Opcodes.ALOAD, 1);
			mv.visitVarInsn(Opcodes.ILOAD, 2);
			mv.visitVarInsn(Opcodes.ILOAD, 3);
			mv.visitVarInsn(Opcodes.ILOAD, 4);
			mv.visitMethodInsn(Opcodes.INVOKEVIRTUAL, this.cname, name + "$impl", desc);
			mv.visitInsn(Opcodes.IRETURN);
			// end
			mv.visitLabel(l5);
			mv.visitInsn(Opcodes.ICONST_0);
			mv.visitInsn(Opcodes.IRETURN);
			// stack and locals are computed by the ClassWriter
			mv.visitMaxs(0, 0);
			mv.visitEnd();

			mv = this.cv.visitMethod(access, name + "$impl", desc, signature, exceptions);
		}

		// No fall
		if (this.cname.equals("je") || this.cname.equals("jf") || this.cname.equals("jg") || this.cname.equals("jd"))
			mv = new MethodVisitor(Opcodes.ASM5, mv) {
				@Override
				public void visitFieldInsn(final int opcode, final String owner, final String name, final String desc) {
					super.visitFieldInsn(opcode, owner, name, desc);
					if (opcode == Opcodes.PUTFIELD && name.equals("g") && desc.equals("Z")) {
						final Label l0 = new Label();
						this.mv.visitFieldInsn(Opcodes.GETSTATIC, "XRayImpl", "noFall", "Z");
						this.mv.visitJumpInsn(IFEQ, l0);
						this.mv.visitVarInsn(ALOAD, 0);
						this.mv.visitInsn(ICONST_1);
						this.mv.visitFieldInsn(opcode, owner, name, desc);
						this.mv.visitLabel(l0);
					}
				}
			};

		return mv;
	}
}
