/** Stand-in for Minecraft 1.7.10's C03PacketPlayer (jd). */
public class jd {
	public boolean g;
}
