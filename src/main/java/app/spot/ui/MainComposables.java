package app.spot.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function3;

// Composable lambda singletons, keyed by their group hash.
public abstract class MainComposables {
	/**
	 * One static wrapper per composable body, created once when the class is first used.
	 */
	public static final ComposableLambdaImpl lambda1;
	public static final ComposableLambdaImpl lambda2;
	public static final ComposableLambdaImpl lambda3;
	public static final ComposableLambdaImpl lambda4;
	public static final ComposableLambdaImpl lambda5;
	public static final ComposableLambdaImpl lambda6;
	public static final ComposableLambdaImpl lambda7;
	public static final ComposableLambdaImpl lambda8;
	public static final ComposableLambdaImpl lambda9;
	public static final ComposableLambdaImpl lambda10;
	public static final ComposableLambdaImpl lambda11;
	public static final ComposableLambdaImpl lambda12;
	public static final ComposableLambdaImpl lambda13;
	public static final ComposableLambdaImpl lambda14;
	public static final ComposableLambdaImpl lambda15;
	public static final ComposableLambdaImpl lambda16;
	public static final ComposableLambdaImpl lambda17;
	public static final ComposableLambdaImpl lambda18;
	public static final ComposableLambdaImpl lambda19;
	public static final ComposableLambdaImpl lambda20;
	public static final ComposableLambdaImpl lambda21;
	public static final ComposableLambdaImpl lambda22;
	public static final ComposableLambdaImpl lambda23;
	public static final ComposableLambdaImpl lambda24;
	public static final ComposableLambdaImpl lambda25;
	public static final ComposableLambdaImpl lambda26;
	public static final ComposableLambdaImpl lambda27;

	static {
		// Bodies come from three holder classes: SavedSpotDao, ScreenLambdas and
		// SavedSpotInsertAdapter. lambdaN always wraps mainLambdaN, but which holder supplies it
		// follows no pattern, so look up the holder before moving or adding an entry. Reading each
		// holder field runs that holder's static initializer first, so the value exists before it
		// is wrapped, unless that initializer reaches back into this class. Every entry passes
		// false as the third argument. Keep each key on the line with its body, because swapping
		// keys between entries pairs an existing key with a different body.
		SavedSpotDao savedSpotDao = SavedSpotDao.mainLambda1;
		lambda1 = new ComposableLambdaImpl(1946204857, false, savedSpotDao);
		SavedSpotDao savedSpotDao2 = SavedSpotDao.mainLambda2;
		lambda2 = new ComposableLambdaImpl(-485758056, false, savedSpotDao2);
		SavedSpotDao savedSpotDao3 = SavedSpotDao.mainLambda3;
		lambda3 = new ComposableLambdaImpl(-1065329031, false, savedSpotDao3);
		ScreenLambdas screenLambdas = ScreenLambdas.mainLambda4;
		lambda4 = new ComposableLambdaImpl(-203334362, false, screenLambdas);
		SavedSpotDao savedSpotDao4 = SavedSpotDao.mainLambda5;
		lambda5 = new ComposableLambdaImpl(265007280, false, savedSpotDao4);
		ScreenLambdas screenLambdas2 = ScreenLambdas.mainLambda6;
		lambda6 = new ComposableLambdaImpl(-1317348586, false, screenLambdas2);
		ScreenLambdas screenLambdas3 = ScreenLambdas.mainLambda7;
		lambda7 = new ComposableLambdaImpl(-824238597, false, screenLambdas3);
		SavedSpotDao savedSpotDao5 = SavedSpotDao.mainLambda8;
		lambda8 = new ComposableLambdaImpl(-1677101775, false, savedSpotDao5);
		ScreenLambdas screenLambdas4 = ScreenLambdas.mainLambda9;
		lambda9 = new ComposableLambdaImpl(-1403222861, false, screenLambdas4);
		SavedSpotInsertAdapter savedSpotInsertAdapter = SavedSpotInsertAdapter.mainLambda10;
		lambda10 = new ComposableLambdaImpl(1966551146, false, savedSpotInsertAdapter);
		SavedSpotInsertAdapter savedSpotInsertAdapter2 = SavedSpotInsertAdapter.mainLambda11;
		lambda11 = new ComposableLambdaImpl(973825064, false, savedSpotInsertAdapter2);
		SavedSpotInsertAdapter savedSpotInsertAdapter3 = SavedSpotInsertAdapter.mainLambda12;
		lambda12 = new ComposableLambdaImpl(1387005599, false, savedSpotInsertAdapter3);
		SavedSpotDao savedSpotDao6 = SavedSpotDao.mainLambda13;
		lambda13 = new ComposableLambdaImpl(675756466, false, savedSpotDao6);
		SavedSpotInsertAdapter savedSpotInsertAdapter4 = SavedSpotInsertAdapter.mainLambda14;
		lambda14 = new ComposableLambdaImpl(-286803939, false, savedSpotInsertAdapter4);
		SavedSpotInsertAdapter savedSpotInsertAdapter5 = SavedSpotInsertAdapter.mainLambda15;
		lambda15 = new ComposableLambdaImpl(-555103456, false, savedSpotInsertAdapter5);
		SavedSpotInsertAdapter savedSpotInsertAdapter6 = SavedSpotInsertAdapter.mainLambda16;
		lambda16 = new ComposableLambdaImpl(2066054302, false, savedSpotInsertAdapter6);
		SavedSpotInsertAdapter savedSpotInsertAdapter7 = SavedSpotInsertAdapter.mainLambda17;
		lambda17 = new ComposableLambdaImpl(1797754785, false, savedSpotInsertAdapter7);
		SavedSpotInsertAdapter savedSpotInsertAdapter8 = SavedSpotInsertAdapter.mainLambda18;
		lambda18 = new ComposableLambdaImpl(-1991515374, false, savedSpotInsertAdapter8);
		SavedSpotDao savedSpotDao7 = SavedSpotDao.mainLambda19;
		lambda19 = new ComposableLambdaImpl(-434995925, false, savedSpotDao7);
		Function3 screenLambdas5 = ScreenLambdas.mainLambda20;
		lambda20 = new ComposableLambdaImpl(1055347523, false, screenLambdas5);
		ScreenLambdas screenLambdas6 = ScreenLambdas.mainLambda21;
		lambda21 = new ComposableLambdaImpl(-349844155, false, screenLambdas6);
		SavedSpotDao savedSpotDao8 = SavedSpotDao.mainLambda22;
		lambda22 = new ComposableLambdaImpl(-1082922294, false, savedSpotDao8);
		SavedSpotDao savedSpotDao9 = SavedSpotDao.mainLambda23;
		lambda23 = new ComposableLambdaImpl(-1785518133, false, savedSpotDao9);
		ScreenLambdas screenLambdas7 = ScreenLambdas.mainLambda24;
		lambda24 = new ComposableLambdaImpl(689999035, false, screenLambdas7);
		ScreenLambdas screenLambdas8 = ScreenLambdas.mainLambda25;
		lambda25 = new ComposableLambdaImpl(-442452820, false, screenLambdas8);
		SavedSpotDao savedSpotDao10 = SavedSpotDao.mainLambda26;
		lambda26 = new ComposableLambdaImpl(1969587827, false, savedSpotDao10);
		SavedSpotDao savedSpotDao11 = SavedSpotDao.mainLambda27;
		lambda27 = new ComposableLambdaImpl(1084852020, false, savedSpotDao11);
	}
}
