/** Stand-in for Minecraft 1.7.10's C04PacketPlayerPosition (je). */
public class je extends jd {
	public je(final boolean onGround) {
		this.g = onGround;
	}
}
