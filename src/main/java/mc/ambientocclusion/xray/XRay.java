/*
 * Holds the version string that the installer's window title and the tests read.
 */
package mc.ambientocclusion.xray;

public class XRay {
	public static final String strVersion = "1.0";
}
