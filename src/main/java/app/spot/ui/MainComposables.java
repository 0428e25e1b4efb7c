package app.spot.ui;

import X.a_2;

// Composable lambda singletons, keyed by their group hash.
public abstract class MainComposables {
	/**
	 * One static wrapper per composable body, created once when the class is first used.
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

	static {
		// Bodies come from three holder classes: SavedSpotDao, ScreenLambdas and
		// SavedSpotInsertAdapter. lambdaN always wraps mainLambdaN, but which holder supplies it
		// follows no pattern, so look up the holder before moving or adding an entry. Reading each
		// holder field runs that holder's static initializer first, so the value exists before it
		// is wrapped, unless that initializer reaches back into this class. Every entry passes
		// false as the third argument. Keep each key on the line with its body, because swapping
		// keys between entries pairs an existing key with a different body.
		SavedSpotDao savedSpotDao = SavedSpotDao.mainLambda1;
		lambda1 = new a_2(1946204857, savedSpotDao, false);
		SavedSpotDao savedSpotDao2 = SavedSpotDao.mainLambda2;
		lambda2 = new a_2(-485758056, savedSpotDao2, false);
		SavedSpotDao savedSpotDao3 = SavedSpotDao.mainLambda3;
		lambda3 = new a_2(-1065329031, savedSpotDao3, false);
		ScreenLambdas screenLambdas = ScreenLambdas.mainLambda4;
		lambda4 = new a_2(-203334362, screenLambdas, false);
		SavedSpotDao savedSpotDao4 = SavedSpotDao.mainLambda5;
		lambda5 = new a_2(265007280, savedSpotDao4, false);
		ScreenLambdas screenLambdas2 = ScreenLambdas.mainLambda6;
		lambda6 = new a_2(-1317348586, screenLambdas2, false);
		ScreenLambdas screenLambdas3 = ScreenLambdas.mainLambda7;
		lambda7 = new a_2(-824238597, screenLambdas3, false);
		SavedSpotDao savedSpotDao5 = SavedSpotDao.mainLambda8;
		lambda8 = new a_2(-1677101775, savedSpotDao5, false);
		ScreenLambdas screenLambdas4 = ScreenLambdas.mainLambda9;
		lambda9 = new a_2(-1403222861, screenLambdas4, false);
		SavedSpotInsertAdapter savedSpotInsertAdapter = SavedSpotInsertAdapter.mainLambda10;
		lambda10 = new a_2(1966551146, savedSpotInsertAdapter, false);
		SavedSpotInsertAdapter savedSpotInsertAdapter2 = SavedSpotInsertAdapter.mainLambda11;
		lambda11 = new a_2(973825064, savedSpotInsertAdapter2, false);
		SavedSpotInsertAdapter savedSpotInsertAdapter3 = SavedSpotInsertAdapter.mainLambda12;
		lambda12 = new a_2(1387005599, savedSpotInsertAdapter3, false);
		SavedSpotDao savedSpotDao6 = SavedSpotDao.mainLambda13;
		lambda13 = new a_2(675756466, savedSpotDao6, false);
		SavedSpotInsertAdapter savedSpotInsertAdapter4 = SavedSpotInsertAdapter.mainLambda14;
		lambda14 = new a_2(-286803939, savedSpotInsertAdapter4, false);
		SavedSpotInsertAdapter savedSpotInsertAdapter5 = SavedSpotInsertAdapter.mainLambda15;
		lambda15 = new a_2(-555103456, savedSpotInsertAdapter5, false);
		SavedSpotInsertAdapter savedSpotInsertAdapter6 = SavedSpotInsertAdapter.mainLambda16;
		lambda16 = new a_2(2066054302, savedSpotInsertAdapter6, false);
		SavedSpotInsertAdapter savedSpotInsertAdapter7 = SavedSpotInsertAdapter.mainLambda17;
		lambda17 = new a_2(1797754785, savedSpotInsertAdapter7, false);
		SavedSpotInsertAdapter savedSpotInsertAdapter8 = SavedSpotInsertAdapter.mainLambda18;
		lambda18 = new a_2(-1991515374, savedSpotInsertAdapter8, false);
		SavedSpotDao savedSpotDao7 = SavedSpotDao.mainLambda19;
		lambda19 = new a_2(-434995925, savedSpotDao7, false);
		ScreenLambdas screenLambdas5 = ScreenLambdas.mainLambda20;
		lambda20 = new a_2(1055347523, screenLambdas5, false);
		ScreenLambdas screenLambdas6 = ScreenLambdas.mainLambda21;
		lambda21 = new a_2(-349844155, screenLambdas6, false);
		SavedSpotDao savedSpotDao8 = SavedSpotDao.mainLambda22;
		lambda22 = new a_2(-1082922294, savedSpotDao8, false);
		SavedSpotDao savedSpotDao9 = SavedSpotDao.mainLambda23;
		lambda23 = new a_2(-1785518133, savedSpotDao9, false);
		ScreenLambdas screenLambdas7 = ScreenLambdas.mainLambda24;
		lambda24 = new a_2(689999035, screenLambdas7, false);
		ScreenLambdas screenLambdas8 = ScreenLambdas.mainLambda25;
		lambda25 = new a_2(-442452820, screenLambdas8, false);
		SavedSpotDao savedSpotDao10 = SavedSpotDao.mainLambda26;
		lambda26 = new a_2(1969587827, savedSpotDao10, false);
		SavedSpotDao savedSpotDao11 = SavedSpotDao.mainLambda27;
		lambda27 = new a_2(1084852020, savedSpotDao11, false);
	}
}
