package app.spot.ui;

import X.a_2;

// Composable lambda singletons, keyed by their group hash.
public abstract class SettingsComposables {
	/**
	 * One static wrapper per settings composable body, created once when the class is first used.
	 */
	public static final a_2 lambda1;
	public static final a_2 lambda2;
	public static final a_2 lambda3;
	public static final a_2 lambda4;
	public static final a_2 lambda5;
	public static final a_2 lambda6;
	public static final a_2 lambda7;
	public static final a_2 lambda8;
	public static final a_2 lambda9;
	public static final a_2 lambda10;
	public static final a_2 lambda11;
	public static final a_2 lambda12;
	public static final a_2 lambda13;
	public static final a_2 lambda14;
	public static final a_2 lambda15;
	public static final a_2 lambda16;
	public static final a_2 lambda17;
	public static final a_2 lambda18;
	public static final a_2 lambda19;
	public static final a_2 lambda20;
	public static final a_2 lambda21;
	public static final a_2 lambda22;
	public static final a_2 lambda23;
	public static final a_2 lambda24;
	public static final a_2 lambda25;
	public static final a_2 lambda26;
	public static final a_2 lambda27;
	public static final a_2 lambda28;
	public static final a_2 lambda29;
	public static final a_2 lambda30;
	public static final a_2 lambda31;
	public static final a_2 lambda32;
	public static final a_2 lambda33;
	public static final a_2 lambda34;
	public static final a_2 lambda35;
	public static final a_2 lambda36;

	static {
		// Bodies come from three holder classes: SavedSpotDao, SettingsLambdas and ScreenLambdas.
		// lambdaN always wraps settingsLambdaN, but the holder changes from entry to entry with no
		// pattern. Adding, removing or renumbering an entry therefore means finding the body in
		// the right holder, not just incrementing a suffix. Reading each holder field runs that
		// holder's static initializer first, so the value exists before it is wrapped, unless that
		// initializer reaches back into this class. Every entry passes false as the third
		// argument. Each key stays tied to the body on its own line; moving a key to another entry
		// pairs that key with a different body. Field names, holder suffixes and keys must all
		// move together when the list is reordered.
		SavedSpotDao savedSpotDao = SavedSpotDao.settingsLambda1;
		lambda1 = new a_2(774493493, savedSpotDao, false);
		SettingsLambdas settingsLambdas = SettingsLambdas.settingsLambda2;
		lambda2 = new a_2(1702507958, settingsLambdas, false);
		ScreenLambdas screenLambdas = ScreenLambdas.settingsLambda3;
		lambda3 = new a_2(-1256650684, screenLambdas, false);
		SettingsLambdas settingsLambdas2 = SettingsLambdas.settingsLambda4;
		lambda4 = new a_2(441493822, settingsLambdas2, false);
		SettingsLambdas settingsLambdas3 = SettingsLambdas.settingsLambda5;
		lambda5 = new a_2(-1617873409, settingsLambdas3, false);
		ScreenLambdas screenLambdas2 = ScreenLambdas.settingsLambda6;
		lambda6 = new a_2(-499166195, screenLambdas2, false);
		SettingsLambdas settingsLambdas4 = SettingsLambdas.settingsLambda7;
		lambda7 = new a_2(-1880519872, settingsLambdas4, false);
		SettingsLambdas settingsLambdas5 = SettingsLambdas.settingsLambda8;
		lambda8 = new a_2(-1493769720, settingsLambdas5, false);
		ScreenLambdas screenLambdas3 = ScreenLambdas.settingsLambda9;
		lambda9 = new a_2(940789222, screenLambdas3, false);
		ScreenLambdas screenLambdas4 = ScreenLambdas.settingsLambda10;
		lambda10 = new a_2(651296452, screenLambdas4, false);
		ScreenLambdas screenLambdas5 = ScreenLambdas.settingsLambda11;
		lambda11 = new a_2(-167877267, screenLambdas5, false);
		SavedSpotDao savedSpotDao2 = SavedSpotDao.settingsLambda12;
		lambda12 = new a_2(2146240777, savedSpotDao2, false);
		SettingsLambdas settingsLambdas6 = SettingsLambdas.settingsLambda13;
		lambda13 = new a_2(1595952190, settingsLambdas6, false);
		SettingsLambdas settingsLambdas7 = SettingsLambdas.settingsLambda14;
		lambda14 = new a_2(1273935143, settingsLambdas7, false);
		SettingsLambdas settingsLambdas8 = SettingsLambdas.settingsLambda15;
		lambda15 = new a_2(-2069200314, settingsLambdas8, false);
		SettingsLambdas settingsLambdas9 = SettingsLambdas.settingsLambda16;
		lambda16 = new a_2(-1117368475, settingsLambdas9, false);
		SettingsLambdas settingsLambdas10 = SettingsLambdas.settingsLambda17;
		lambda17 = new a_2(-62878872, settingsLambdas10, false);
		ScreenLambdas screenLambdas6 = ScreenLambdas.settingsLambda18;
		lambda18 = new a_2(1654447676, screenLambdas6, false);
		ScreenLambdas screenLambdas7 = ScreenLambdas.settingsLambda19;
		lambda19 = new a_2(162062280, screenLambdas7, false);
		SettingsLambdas settingsLambdas11 = SettingsLambdas.settingsLambda20;
		lambda20 = new a_2(-385354565, settingsLambdas11, false);
		SettingsLambdas settingsLambdas12 = SettingsLambdas.settingsLambda21;
		lambda21 = new a_2(1128522852, settingsLambdas12, false);
		SettingsLambdas settingsLambdas13 = SettingsLambdas.settingsLambda22;
		lambda22 = new a_2(469456771, settingsLambdas13, false);
		ScreenLambdas screenLambdas8 = ScreenLambdas.settingsLambda23;
		lambda23 = new a_2(-1293560539, screenLambdas8, false);
		ScreenLambdas screenLambdas9 = ScreenLambdas.settingsLambda24;
		lambda24 = new a_2(1290411534, screenLambdas9, false);
		ScreenLambdas screenLambdas10 = ScreenLambdas.settingsLambda25;
		lambda25 = new a_2(-127191128, screenLambdas10, false);
		SettingsLambdas settingsLambdas14 = SettingsLambdas.settingsLambda26;
		lambda26 = new a_2(1132610675, settingsLambdas14, false);
		SettingsLambdas settingsLambdas15 = SettingsLambdas.settingsLambda27;
		lambda27 = new a_2(2000263099, settingsLambdas15, false);
		ScreenLambdas screenLambdas11 = ScreenLambdas.settingsLambda28;
		lambda28 = new a_2(-1277409499, screenLambdas11, false);
		ScreenLambdas screenLambdas12 = ScreenLambdas.settingsLambda29;
		lambda29 = new a_2(-485413684, screenLambdas12, false);
		ScreenLambdas screenLambdas13 = ScreenLambdas.settingsLambda30;
		lambda30 = new a_2(2001894549, screenLambdas13, false);
		ScreenLambdas screenLambdas14 = ScreenLambdas.settingsLambda31;
		lambda31 = new a_2(1392173293, screenLambdas14, false);
		ScreenLambdas screenLambdas15 = ScreenLambdas.settingsLambda32;
		lambda32 = new a_2(-1921839189, screenLambdas15, false);
		SettingsLambdas settingsLambdas16 = SettingsLambdas.settingsLambda33;
		lambda33 = new a_2(-1143977978, settingsLambdas16, false);
		SettingsLambdas settingsLambdas17 = SettingsLambdas.settingsLambda34;
		lambda34 = new a_2(1493983077, settingsLambdas17, false);
		SettingsLambdas settingsLambdas18 = SettingsLambdas.settingsLambda35;
		lambda35 = new a_2(-1175656757, settingsLambdas18, false);
		SettingsLambdas settingsLambdas19 = SettingsLambdas.settingsLambda36;
		lambda36 = new a_2(786252871, settingsLambdas19, false);
	}
}
