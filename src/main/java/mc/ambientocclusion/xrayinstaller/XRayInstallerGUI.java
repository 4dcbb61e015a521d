/*
 * A Swing window lists the folders under XRayInstaller.mcVersions and preselects the target
 * version. On Install, it copies the chosen version under the name typed in the text field. The
 * static install does the work: it rewrites the json's id and streams the old jar into a new one.
 * It runs every class through XRayClassTransformer with ASM, drops the signature files and adds
 * XRayImpl from the installer's own class path. Any exception from these steps is passed to
 * XRayInstaller.showException with both version names.
 */
package mc.ambientocclusion.xrayinstaller;

import java.awt.BorderLayout;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import mc.ambientocclusion.xray.XRay;
import mc.ambientocclusion.xray.XRayClassTransformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;

public class XRayInstallerGUI extends JFrame {
	private final JList<String> versions;
	private final JTextField newVersion = new JTextField(XRayInstaller.XRayTargetVersion + "-XRay", 20);

	public XRayInstallerGUI() {
		super("XRay " + XRay.strVersion);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		final Vector<String> names = new Vector<String>();
		for (final File version : XRayInstaller.mcVersions.listFiles())
			if (version.isDirectory())
				names.add(version.getName());
		this.versions = new JList<String>(names);
		// If no folder has the target name, nothing is selected.
		this.versions.setSelectedValue(XRayInstaller.XRayTargetVersion, true);
		final JButton install = new JButton("Install");
		install.addActionListener(e -> install());
		final JPanel panel = new JPanel();
		panel.add(this.newVersion);
		panel.add(install);
		add(new JScrollPane(this.versions), BorderLayout.CENTER);
		add(panel, BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(null);
	}

	private void install() {
		final String oldVersion = this.versions.getSelectedValue();
		// Trimmed, so stray spaces don't end up in the folder name or the json id.
		final String newVersion = this.newVersion.getText().trim();
		try {
			install(XRayInstaller.mcVersions, oldVersion, newVersion);
			JOptionPane.showMessageDialog(this, "Done! Pick version " + newVersion + " in your launcher profile.");
		}
		catch (final Exception e) {
			XRayInstaller.showException(e, oldVersion, newVersion);
		}
	}

	/**
	 * Writes versions/newVersion: the old version's json with the new id, and its jar with each class patched, the
	 * signature files left out and XRayImpl added.
	 */
	public static void install(final File versions, final String oldVersion, final String newVersion)
			throws IOException {
		final File oldDir = new File(versions, oldVersion);
		final File newDir = new File(versions, newVersion);
		// mkdirs leaves an existing folder as it is, so installing again under the same name
		// overwrites its json and jar.
		newDir.mkdirs();
		// Only the first "id" key is replaced, so "id": "1.7.10" becomes "id": "1.7.10-XRay".
		// quoteReplacement keeps any $ or \ in the typed name literal.
		final String json = new String(Files.readAllBytes(new File(oldDir, oldVersion + ".json").toPath()),
				StandardCharsets.UTF_8).replaceFirst("\"id\"\\s*:\\s*\"[^\"]*\"",
						Matcher.quoteReplacement("\"id\": \"" + newVersion + "\""));
		Files.write(new File(newDir, newVersion + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
		try (ZipInputStream in = new ZipInputStream(new FileInputStream(new File(oldDir, oldVersion + ".jar")));
				ZipOutputStream out = new ZipOutputStream(new FileOutputStream(new File(newDir, newVersion + ".jar")))) {
			for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
				final String name = entry.getName();
				// The patched classes no longer match the signed digests, so the signature files
				// are dropped. For example, META-INF/MOJANGCS.SF is skipped while
				// META-INF/MANIFEST.MF is copied.
				if (name.matches("META-INF/.*\\.(SF|RSA|DSA)"))
					continue;
				// A fresh ZipEntry carries only the name, so the old entry's size and crc are not
				// applied to bytes that patching changed.
				out.putNextEntry(new ZipEntry(name));
				// read takes only the current entry, because ZipInputStream reports end of stream
				// at the end of each entry.
				out.write(name.endsWith(".class") ? patch(read(in)) : read(in));
			}
			// XRayImpl has no package, so its entry sits at the jar root.
			out.putNextEntry(new ZipEntry("XRayImpl.class"));
			out.write(read(XRayInstallerGUI.class.getResourceAsStream("/XRayImpl.class")));
		}
	}

	private static byte[] patch(final byte[] bytes) {
		final ClassReader cr = new ClassReader(bytes);
		// COMPUTE_FRAMES has ASM rebuild the stack map frames after the transformer's changes,
		// which is why the reader skips the old ones. Passing cr reuses its constant pool.
		final ClassWriter cw = new ClassWriter(cr, ClassWriter.COMPUTE_FRAMES);
		cr.accept(new XRayClassTransformer(cw), ClassReader.SKIP_FRAMES);
		return cw.toByteArray();
	}

	private static byte[] read(final InputStream in) throws IOException {
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		final byte[] buffer = new byte[4096];
		// The loop ends at -1 at end of stream. A 4096-byte buffer never reads 0, so n > 0 stops
		// at the same point.
		for (int n = in.read(buffer); n > 0; n = in.read(buffer))
			bytes.write(buffer, 0, n);
		return bytes.toByteArray();
	}
}
