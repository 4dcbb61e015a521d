package cpw.mods.fml.common;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for FML's mod description. */
public class ModMetadata {
	/**
	 * Only five fields here, unlike FML's fuller class.
	 */
	public String modId;
	public String name;
	public String version;
	public String updateUrl;
	public List<String> authorList = new ArrayList<String>();
}
