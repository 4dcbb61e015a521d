import org.apache.commons.lang3.ArrayUtils;

/** Stand-in for Minecraft 1.7.10's GameSettings (bbj): the key list. */
public class bbj {
	public bal[] ar = { new bal("key.hotbar.1", 2, "key.categories.inventory") };
	public bal[] as;

	public bbj() {
		this.as = (bal[]) ArrayUtils.addAll(new bal[] { new bal("key.forward", 17, "key.categories.movement") }, this.ar);
	}
}
