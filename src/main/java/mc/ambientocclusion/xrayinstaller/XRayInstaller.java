package mc.ambientocclusion.xrayinstaller;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UIManager.LookAndFeelInfo;

import mc.ambientocclusion.xray.Config;

public class XRayInstaller implements Runnable {

	public static void main(final String[] args) {
		XRayTargetVersion = Config.targetVersion;
		SwingUtilities.invokeLater(new XRayInstaller());
	}

	public static final File mcDirectory = getMCDirectory();
	public static final File mcVersions = new File(mcDirectory, "versions");

	public static String XRayTargetVersion;

	private XRayInstaller() {
	}

	@Override
	public void run() {
		try {
			setLookAndFeel("Nimbus");

			if (!mcDirectory.isDirectory()) {
				JOptionPane.showMessageDialog(null, "Minecraft not found! Are you sure it is installed?", "Error",
						JOptionPane.ERROR_MESSAGE);
				return;
			}

			final XRayInstallerGUI gui = new XRayInstallerGUI();
			gui.setVisible(true);
		}
		catch (final Exception e) {
			showException(e);
		}
	}

	public static void showException(final Exception exception) {
		showException(exception, "", "");
	}

	public static void showException(final Exception exception, final String oldVersion, final String newVersion) {
		exception.printStackTrace();
		final Object[] options = { "COPY ERROR DETAILS TO CLIPBOARD", "EXIT" };
		final int opt = JOptionPane.showOptionDialog(null, "There has been an error :(", "Error",
				JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[1]);
		if (opt == 0) {
			final StringWriter sw = new StringWriter();
			final PrintWriter pw = new PrintWriter(sw);
			pw.format("Using patcher for Minecraft version %s - %s%n", XRayTargetVersion, Config.targetVersion);
			pw.println("Minecraft directory found at: " + mcDirectory);
			pw.println("Old version: " + oldVersion);
			pw.println("New version: " + newVersion);
			pw.println("System.getProperty('os.name') == " + System.getProperty("os.name"));
			pw.println("System.getProperty('os.version') == " + System.getProperty("os.version"));
			pw.println("System.getProperty('os.arch') == " + System.getProperty("os.arch"));
			pw.println("System.getProperty('java.version') == " + System.getProperty("java.version"));
			pw.println("System.getProperty('java.vendor') == " + System.getProperty("java.vendor"));
			pw.println("System.getProperty('sun.arch.data.model') == " + System.getProperty("sun.arch.data.model"));
			pw.println();
			exception.printStackTrace(pw);
			final StringSelection stringSelection = new StringSelection(sw.toString());
			final Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
			clipboard.setContents(stringSelection, null);
		}
	}

	private static File getMCDirectory() {
		final String osName = System.getProperty("os.name").toLowerCase();
		final String userHome = System.getProperty("user.home", ".");
		File workingDirectory;
		if (osName.contains("win")) {
			final String applicationData = System.getenv("APPDATA");
			final String folder = applicationData != null ? applicationData : userHome;
			workingDirectory = new File(folder, ".minecraft/");
		}
		else if (osName.contains("mac"))
			workingDirectory = new File(userHome, "Library/Application Support/minecraft");
		else if (osName.contains("linux") || osName.contains("unix"))
			workingDirectory = new File(userHome, ".minecraft/");
		else
			workingDirectory = new File(userHome, "minecraft/");
		return workingDirectory;
	}

	private static void setLookAndFeel(final String laf) {
		try {
			for (final LookAndFeelInfo info : UIManager.getInstalledLookAndFeels())
				if (laf.equals(info.getName())) {
					UIManager.setLookAndFeel(info.getClassName());
					return;
				}
		}
		catch (final Exception ex) {
		}
	}
}
