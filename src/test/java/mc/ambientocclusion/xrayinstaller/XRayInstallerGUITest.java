/*
 * Builds a versions folder from the stub classes and json, runs the installer on it and checks the
 * result. It checks the new json's id, that the signature file is gone, and that the patched jar
 * runs on its own. The jar is loaded by a URLClassLoader whose parent is the platform loader, so
 * the game classes come only from the jar. Pressing 45 must then give the X-ray output without the
 * coremod launcher.
 */
package mc.ambientocclusion.xrayinstaller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import mc.ambientocclusion.xray.XRayTest;

import org.apache.commons.lang3.ArrayUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XRayInstallerGUITest {
	@Rule
	public final TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void installWritesAPatchedCopyOfTheVanillaVersion() throws Exception {
		final File versions = this.folder.newFolder("versions");
		final File vanilla = new File(versions, "1.7.10");
		vanilla.mkdir();
		// The path is relative to the working directory, so the test must run from a folder that
		// sits beside stubs.
		Files.copy(Paths.get("../stubs/1.7.10.json"), new File(vanilla, "1.7.10.json").toPath());
		try (ZipOutputStream jar = new ZipOutputStream(new FileOutputStream(new File(vanilla, "1.7.10.jar")))) {
			for (final String name : "aji ahb ahr aqo bal bao bbj bbv blm blt bma jd je".split(" ")) {
				jar.putNextEntry(new ZipEntry(name + ".class"));
				jar.write(getClass().getResourceAsStream("/" + name + ".class").readAllBytes());
			}
			// An empty signature entry is enough, since install drops it by name alone.
			jar.putNextEntry(new ZipEntry("META-INF/MOJANGCS.SF"));
		}

		XRayInstallerGUI.install(versions, "1.7.10", "1.7.10-XRay");

		final File installed = new File(versions, "1.7.10-XRay");
		assertEquals("{\n\t\"id\": \"1.7.10-XRay\",\n\t\"mainClass\": \"bao\"\n}\n",
				new String(Files.readAllBytes(new File(installed, "1.7.10-XRay.json").toPath())));
		final File jar = new File(installed, "1.7.10-XRay.jar");
		try (ZipFile zip = new ZipFile(jar)) {
			assertNull(zip.getEntry("META-INF/MOJANGCS.SF"));
		}
		// commons-lang's jar is added because bbj uses ArrayUtils, which the platform loader
		// cannot see.
		final URL lang = ArrayUtils.class.getProtectionDomain().getCodeSource().getLocation();
		try (URLClassLoader game = new URLClassLoader(new URL[] { jar.toURI().toURL(), lang },
				ClassLoader.getPlatformClassLoader())) {
			assertEquals("drawn 16*@0 56*@0, smooth false, aqo.j true, onGround false",
					XRayTest.printed(game.loadClass("bao"), "45").get(1));
		}
	}
}
