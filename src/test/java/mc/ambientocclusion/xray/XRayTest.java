/*
 * Runs a main in-process and checks the lines it printed. Through Launch, the first line comes
 * from the coremod's metadata and the second is the key list. After that there is one line per
 * argument. Each argument is a key press followed by one frame, so the third and later lines show
 * the blocks drawn, their light and the flags after each press.
 */
package mc.ambientocclusion.xray;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import net.minecraft.launchwrapper.Launch;

import org.junit.Test;

/** The stand-in game, loaded with the mod through the FML stand-in, pressing keys as a player would. */
public class XRayTest {
	/** Runs main of the class with the arguments and returns the lines that it printed. */
	public static List<String> printed(final Class<?> main, final String... args) throws Exception {
		// The old System.out is restored in finally, so a failing main doesn't leave later tests
		// printing into the buffer.
		final PrintStream out = System.out;
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			// The cast passes args as the single argument instead of spreading it as varargs. The
			// receiver is null because main is static.
			main.getMethod("main", String[].class).invoke(null, (Object) args);
		}
		finally {
			System.setOut(out);
		}
		// \\R splits on any line break, whichever one the platform's println writes.
		return Arrays.asList(bytes.toString().split("\\R"));
	}

	@Test
	public void coremodLoadsAsFmlLoadsIt() throws Exception {
		assertEquals("mod XRay: XRay " + XRay.strVersion + " by [AmbientOcclusion]", printed(Launch.class).get(0));
	}

	@Test
	public void keyBindingsJoinTheGameSettingsList() throws Exception {
		assertEquals("keys: key.forward; key.hotbar.1; XRay mode; Fullbright; No fall;", printed(Launch.class).get(1));
	}

	@Test
	public void xrayKeyStepsHideHideHighlightOffAndReloads() throws Exception {
		final List<String> lines = printed(Launch.class, "45", "45", "45", "45");
		// The first two presses of 45 set xray to 1 and then 2. Both draw only 16 and 56, with all
		// faces and no smooth lighting. The third press sets it to 4 and the fourth to 0.
		assertEquals("drawn 16*@0 56*@0, smooth false, aqo.j true, onGround false", lines.get(2));
		assertEquals(lines.get(2), lines.get(3));
		assertEquals("drawn 16@0 56@0, smooth true, aqo.j true, onGround false", lines.get(4));
		assertEquals("drawn 1@0 3@0 16@0 56@0, smooth true, aqo.j true, onGround false", lines.get(5));
	}

	@Test
	public void fullbrightAndNoFallFlipOnTheirKeys() throws Exception {
		final List<String> lines = printed(Launch.class, "33", "49", "33");
		// Fullbright gives every block light 240 and turns aqo.j false. The second press of 33
		// turns both back, while no fall stays on.
		assertEquals("drawn 1@240 3@240 16@240 56@240, smooth true, aqo.j false, onGround false", lines.get(2));
		assertEquals("drawn 1@240 3@240 16@240 56@240, smooth true, aqo.j false, onGround true", lines.get(3));
		assertEquals("drawn 1@0 3@0 16@0 56@0, smooth true, aqo.j true, onGround true", lines.get(4));
	}
}
