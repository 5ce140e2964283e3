/*
 * Builds, once per process, a registry of metadata drivers and answers lookups by meta type, by
 * affected type and by type category. The private constructor runs init, which registers a fixed
 * list of built-in driver configs and appends any configs loaded from IMetaManageService. It then
 * creates each driver reflectively and indexes it in three maps. getInstance creates the single
 * instance under a lock, so the first call pays for class loading and the service lookup. Lookups
 * by type lower-case their argument to match the lower-cased keys, while category lookups compare
 * codes exactly.
 */
package uap.pub.ae.meta.driver;

import com.garvalor.iufo.pub.tools.AppDebug;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import nc.bs.framework.common.NCLocator;
import nc.vo.ml.NCLangRes4VoTransl;

import org.apache.commons.lang.StringUtils;

import uap.itf.ae.meta.IMetaManageService;
import uap.pub.ae.meta.constant.MetaType;
import uap.pub.ae.meta.exception.MetaException;

/**
 * 元数据驱动管理器
 * 用于元数据驱动器的注册和获取
 */
public class MetaDriverManager {

	/**
	 * Volatile so that the double-checked test in getInstance sees a fully constructed manager.
	 */
	private static volatile MetaDriverManager instance;
	private List<MetaDriverConfig> driverConfigList;
	private List<IMetaDriver> driverList;
	/**
	 * Maps a lower-cased meta type to the drivers that handle it, in the order their configs were
	 * registered.
	 */
	private Map<String, List<IMetaDriver>> metaTypeDriverMap;
	/**
	 * Maps a lower-cased type to the config types whose data depends on it, as returned by
	 * getAffactMetaTypes.
	 */
	private Map<String, List<String>> metaTypeAffectMap;
	/**
	 * Maps a category code, as returned by each driver's getMetaTypeCategory (such as "basic" or
	 * "template" from AbsMetaDriver), to its drivers.
	 */
	private Map<String, List<IMetaDriver>> metaTypeCategoryDriverMap;

	private MetaDriverManager() {
		init();
	}

	/**
	 * 初始化元数据驱动实现类，通过内置函数注册的方式
	 */
	private void init() {
		
		//DDC
		MetaDriverConfig ddcConfig = new MetaDriverConfig();
		// Built-in configs are registered first, in ascending sequence number. Display names come
		// from the language resource bundle by module and string id.
		ddcConfig.setDriverClzName("uap.pub.ae.meta.ddc.DdcMetaDriver");
		ddcConfig.setMetaType(MetaType.DDC);
		ddcConfig.setSequenceNumber(0);
		ddcConfig.setDisplayName(NCLangRes4VoTransl.getNCLangRes().getStrByID("0310011_0", "00310011-0038"));
		registerMetaDriverConfig(ddcConfig);

		//SmartMeta
		MetaDriverConfig smartMetaConfig = new MetaDriverConfig();
		smartMetaConfig.setDriverClzName("uap.pub.ae.meta.smartmeta.SmartMetaDriver");
		smartMetaConfig.setMetaType(MetaType.SMARTMETA);
		smartMetaConfig.setSequenceNumber(1);
		smartMetaConfig.setDisplayName(NCLangRes4VoTransl.getNCLangRes().getStrByID("0310011_0", "00310011-0039"));
		registerMetaDriverConfig(smartMetaConfig);
		
		//SmartModel
		MetaDriverConfig smartConfig = new MetaDriverConfig();
		smartConfig.setDriverClzName("uap.pub.ae.meta.smartmodel.SmartModelDriver");
		smartConfig.setMetaType(MetaType.SMARTMODEL);
		smartConfig.setSequenceNumber(3);
		smartConfig.setDisplayName(NCLangRes4VoTransl.getNCLangRes().getStrByID("0310011_0", "00310011-0040"));
		registerMetaDriverConfig(smartConfig);

		//Schema
		MetaDriverConfig cubeConfig = new MetaDriverConfig();
		cubeConfig.setDriverClzName("uap.pub.ae.meta.schema.SchemaDriver");
		cubeConfig.setMetaType(MetaType.CUBE);
		cubeConfig.setSequenceNumber(4);
		cubeConfig.setDisplayName(NCLangRes4VoTransl.getNCLangRes().getStrByID("0310011_0", "00310011-0041"));
		registerMetaDriverConfig(cubeConfig);
		
		//DI
		MetaDriverConfig diConfig = new MetaDriverConfig();
		diConfig.setDriverClzName("uap.pub.ae.di.meta.DiMetaDriver");
		diConfig.setMetaType(MetaType.DI);
		diConfig.setSequenceNumber(6);
		diConfig.setDisplayName(NCLangRes4VoTransl.getNCLangRes().getStrByID("0310011_0", "00310011-0042"));
		registerMetaDriverConfig(diConfig);
		
		//PIVOT
		MetaDriverConfig pivotConfig = new MetaDriverConfig();
		pivotConfig.setDriverClzName("uap.pub.bq.pivot.meta.PivotMetaDriver");
		pivotConfig.setMetaType(MetaType.PIVOT);
		pivotConfig.setSequenceNumber(7);
		pivotConfig.setDisplayName(NCLangRes4VoTransl.getNCLangRes().getStrByID("0310011_0", "00310011-0043"));
		registerMetaDriverConfig(pivotConfig);
		
		//FREEREPORT
		MetaDriverConfig freeRepConfig = new MetaDriverConfig();
		freeRepConfig.setDriverClzName("uap.pub.bq.report.meta.FreeReportMetaDriver");
		freeRepConfig.setMetaType(MetaType.FREE_REPORT);
		freeRepConfig.setSequenceNumber(8);
		freeRepConfig.setDisplayName(NCLangRes4VoTransl.getNCLangRes().getStrByID("0310011_0", "00310011-0044"));
		registerMetaDriverConfig(freeRepConfig);
		
		//Oba
		MetaDriverConfig obaConfig = new MetaDriverConfig();
		obaConfig.setDriverClzName("uap.pub.bq.oba.meta.ObaMetaDriver");
		obaConfig.setMetaType(MetaType.OBA_ANAREPDEF);
		obaConfig.setSequenceNumber(9);
		obaConfig.setDisplayName(NCLangRes4VoTransl.getNCLangRes().getStrByID("0310011_0", "00310011-0049"));
		registerMetaDriverConfig(obaConfig);
		
		//Dashboard
		MetaDriverConfig dashboardConfig = new MetaDriverConfig();
		dashboardConfig.setDriverClzName("uap.pub.bq.dashboard.meta.DashboardMetaDriver");
		dashboardConfig.setMetaType(MetaType.DASHBOARD_INFO);
		dashboardConfig.setSequenceNumber(10);
		dashboardConfig.setDisplayName(NCLangRes4VoTransl.getNCLangRes().getStrByID("0310011_0", "00310011-0050"));
		registerMetaDriverConfig(dashboardConfig);

		//加载持久化的元数据配置
		IMetaManageService iMetaManageService = (IMetaManageService) NCLocator.getInstance().lookup(IMetaManageService.class);
		// Persisted configs are appended after the built-ins. A load failure is logged and only
		// the built-in drivers are set up, while a missing service skips this step entirely.
		if(iMetaManageService != null) {
			MetaDriverConfig[] configs = null;
			try {
				configs = iMetaManageService.loadDriverConfigs();
			} catch(MetaException e) {
			    AppDebug.error("元数据驱动加载异常："+e.getMessage());
				configs = new MetaDriverConfig[0];
			}
			for(MetaDriverConfig config : configs) {
				registerMetaDriverConfig(config);
			}
		}
		
		//根据配置，初始化元数据驱动
		List<MetaDriverConfig> configList = getDriverConfigList();
		// Drivers are built in list order, which fixes which driver getDriverByMetaType returns
		// when several share a type.
		for(MetaDriverConfig c : configList) {
			String driverClz = c.getDriverClzName();
			IMetaDriver driver = null;
			try {
				// Needs a public no-argument constructor. A missing or failing class is logged and
				// that config is skipped without stopping the others.
				driver = (IMetaDriver)(Class.forName(driverClz).newInstance());
			} catch(Exception e) {
				AppDebug.debug(e);
				continue;
			}
			if(driver == null) {
				continue;
			}
			//添加到驱动列表
			this.getDriverList().add(driver);
			
			// The config must be attached before getSupportMetaTypes below, because the
			// AbsMetaDriver version reads the meta type from it.
			if(driver instanceof AbsMetaDriver) {
				((AbsMetaDriver)driver).setDriverConfig(c);
			}
			//注册元数据类型和驱动的对应关系
			String[] metaTypes = driver.getSupportMetaTypes();
			// Merges the driver's reported types with the config's own type, lower-cased and
			// without repeats. For a driver using the base method both are the same, so
			// "SmartModel" becomes the single key "smartmodel". If the driver reports no types at
			// all, the config type is not registered either.
			if(metaTypes != null && metaTypes.length > 0) {
				List<String> metaTypeList = new ArrayList<String>();
				for(String mt1 : metaTypes) {
					if(StringUtils.isEmpty(mt1)) {
						continue;
					}
					mt1 = mt1.toLowerCase();
					if(metaTypeList.contains(mt1)) {
						continue;
					}
					metaTypeList.add(mt1);
				}
				String configMetaType = c.getMetaType();
				if(!StringUtils.isEmpty(configMetaType)) {
					configMetaType = configMetaType.toLowerCase();
					if(!metaTypeList.contains(configMetaType)) {
						metaTypeList.add(configMetaType);
					}
				}
				for(String mt : metaTypeList) {
					if(StringUtils.isEmpty(mt)) {
						continue;
					}
					mt = mt.toLowerCase();
					List<IMetaDriver> dl = this.getMetaTypeDriverMap().get(mt);
					if(dl == null) {
						dl = new ArrayList<IMetaDriver>();
						this.getMetaTypeDriverMap().put(mt, dl);
					}
					// A driver listed under a type once is not listed again there.
					if(dl.contains(driver)) {
						continue;
					}
					dl.add(driver);
				}
			}
			
			//注册作用关系信息
			String metaType = c.getMetaType();
			// This builds the reverse map: each type this config depends on records this config's
			// type as affected. With the base implementation, "ncdb" ends up mapped to
			// [SmartModel, cube, di]. Keys are lower-cased, as in the type map.
			String[] dependentMetaTypes = driver.getDependentMetaTypes(metaType);
			if(dependentMetaTypes!=null&&dependentMetaTypes.length>0){
				for(String mt : dependentMetaTypes) {
					if(StringUtils.isEmpty(mt))
						continue;
					mt = mt.toLowerCase();
					List<String> affectMTs = this.getMetaTypeAffectMap().get(mt);
					if(affectMTs==null){
						affectMTs = new ArrayList<String>();
					}
					// Stored values keep the config's own casing, for example "SmartModel", even
					// though keys are lower-cased.
					if(affectMTs.contains(metaType)){
						continue;
					}
					affectMTs.add(metaType);
					this.getMetaTypeAffectMap().put(mt, affectMTs);
				}
			}
			
			//注册元数据类型的分类
			String metaTypeCategory = driver.getMetaTypeCategory();
			// An empty category skips only this last step; the driver is already in the driver
			// list and indexed by type.
			if(StringUtils.isEmpty(metaTypeCategory)) {
				continue;
			}
			List<IMetaDriver> dl = this.getMetaTypeCategoryDriverMap().get(metaTypeCategory);
			if(dl == null) {
				dl = new ArrayList<IMetaDriver>();
				this.getMetaTypeCategoryDriverMap().put(metaTypeCategory, dl);
			}
			if(dl.contains(driver)) {
				continue;
			}
			dl.add(driver);
		}
	}

	/**
	 * @return 获取管理器的实例
	 */
	public static MetaDriverManager getInstance() {
		if (instance == null) {
			synchronized (MetaDriverManager.class) {
				if (instance == null) {
					instance = new MetaDriverManager();
				}
			}
		}
		return instance;
	}

	private List<MetaDriverConfig> getDriverConfigList() {
		if (driverConfigList == null) {
			driverConfigList = new ArrayList<MetaDriverConfig>();
		}
		return driverConfigList;
	}

	private Map<String, List<IMetaDriver>> getMetaTypeDriverMap() {
		if (metaTypeDriverMap == null) {
			metaTypeDriverMap = new HashMap<String, List<IMetaDriver>>();
		}
		return metaTypeDriverMap;
	}

	private void registerMetaDriverConfig(MetaDriverConfig config) {
		List<MetaDriverConfig> configList = getDriverConfigList();
		// Duplicates are detected by List.contains, so by MetaDriverConfig equality. A persisted
		// config equal to a built-in one is not added twice.
		if (configList.contains(config))
			return;
		configList.add(config);
	}

	/**
	 * @return 获取已经注册的驱动配置信息
	 */
	public MetaDriverConfig[] getRegisteredMetaDriverConfigs() {
		return getDriverConfigList().toArray(new MetaDriverConfig[getDriverConfigList().size()]);
	}

	/**
	 * @return 根据元数据类型，获取对应实现的驱动
	 */
	public IMetaDriver[] getDriversByMetaType(String metaType) {
		// A null type, or one with no registered driver, gives null rather than an empty array.
		if (metaType == null)
			return null;
		metaType = metaType.toLowerCase();
		List<IMetaDriver> driverList = getMetaTypeDriverMap().get(metaType);
		if (driverList == null)
			return null;
		return driverList.toArray(new IMetaDriver[driverList.size()]);
	}
	
	/**
	 * @param metaType 元数据类型
	 * @return 获取对应元数据类型的驱动器
	 */
	public IMetaDriver getDriverByMetaType(String metaType) {
		IMetaDriver[] drivers = this.getDriversByMetaType(metaType);
		if(drivers != null && drivers.length>0) {
			// The first entry is the driver whose config came earliest in the registration order.
			return drivers[0];
		}
		return null;
	}

	private List<IMetaDriver> getDriverList() {
		if (driverList == null) {
			driverList = new ArrayList<IMetaDriver>();
		}
		return driverList;
	}

	/**
	 * @return 获取所有的驱动器实现类
	 */
	public IMetaDriver[] getAllMetaDrivers() {
		List<IMetaDriver> dl = this.getDriverList();
		return dl.toArray(new IMetaDriver[dl.size()]);
	}

	private Map<String, List<String>> getMetaTypeAffectMap() {
		if (metaTypeAffectMap == null) {
			metaTypeAffectMap = new ConcurrentHashMap<String, List<String>>();
		}
		return metaTypeAffectMap;
	}
	
	/**
	 * 获取元数据的变动会影响的元数据类型集合，比如SM集的变动，会影响SMT，CUBE，DI等；
	 * @param metaType 元数据类型
	 * @return 会影响的元数据类型集合
	 */
	public String[] getAffactMetaTypes(String metaType) {
		// Lookup is case-insensitive, as in getDriversByMetaType.
		List<String> mtList = this.getMetaTypeAffectMap().get(metaType.toLowerCase());
		// The type must not be null. An unknown type gives an empty array rather than null.
		if(mtList == null) {
			return new String[0];
		}
		return mtList.toArray(new String[mtList.size()]);
	}

	private Map<String, List<IMetaDriver>> getMetaTypeCategoryDriverMap() {
		if (metaTypeCategoryDriverMap == null) {
			metaTypeCategoryDriverMap = new ConcurrentHashMap<String, List<IMetaDriver>>();
		}
		return metaTypeCategoryDriverMap;
	}
	
	public IMetaDriver[] getMetaDriversByMetaTypeCategory(String metaTypeCategoryCode) {
		// The code is used as given, without lower-casing, so it must exactly match the category
		// string the drivers return.
		List<IMetaDriver> dl = this.getMetaTypeCategoryDriverMap().get(metaTypeCategoryCode);
		if(dl == null || dl.size() == 0) {
			return new IMetaDriver[0];
		}
		return dl.toArray(new IMetaDriver[dl.size()]);
	}
}
