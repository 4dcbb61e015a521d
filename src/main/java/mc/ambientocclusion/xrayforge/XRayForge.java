package mc.ambientocclusion.xrayforge;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

import java.util.Map;

import mc.ambientocclusion.xray.Config;

@IFMLLoadingPlugin.Name("XRay")
@IFMLLoadingPlugin.MCVersion(Config.targetVersion)
@IFMLLoadingPlugin.TransformerExclusions(value = { "mc.ambientocclusion." })
public class XRayForge implements IFMLLoadingPlugin {

	@Override
	public String[] getASMTransformerClass() {
		return new String[] { XRayForgeTransformer.class.getCanonicalName() };
	}

	@Override
	public String getModContainerClass() {
		return XRayForgeContainer.class.getCanonicalName();
	}

	@Override
	public String getSetupClass() {
		return null;
	}

	@Override
	public void injectData(final Map<String, Object> data) {
	}

	@Override
	public String getAccessTransformerClass() {
		return null;
	}
}
