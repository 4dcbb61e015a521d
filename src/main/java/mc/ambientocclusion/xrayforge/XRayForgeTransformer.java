package mc.ambientocclusion.xrayforge;

import mc.ambientocclusion.xray.XRayClassTransformer;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;

public class XRayForgeTransformer implements IClassTransformer {

	@Override
	public byte[] transform(final String name, final String transformedName, final byte[] bytes) {
		if (bytes == null)
			return null;

		try {
			final ClassReader cr = new ClassReader(bytes);
			final ClassWriter cw = new ClassWriter(cr, ClassWriter.COMPUTE_FRAMES);
			final ClassVisitor cv = new XRayClassTransformer(cw);
			cr.accept(cv, ClassReader.SKIP_FRAMES);
			return cw.toByteArray();
		}
		catch (final Exception e) {
			throw new RuntimeException(e);
		}
	}
}
