/** Stand-in for Minecraft 1.7.10's WorldProvider (aqo). */
public class aqo {
	public boolean j() {
		return true;
	}
}
