package app.spot.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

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
	public static final ComposableLambdaImpl restoreButtonLabel;
	public static final ComposableLambdaImpl lambda21;
	public static final ComposableLambdaImpl lambda22;
	public static final ComposableLambdaImpl lambda23;
	public static final ComposableLambdaImpl lambda24;
	public static final ComposableLambdaImpl lambda25;
	public static final ComposableLambdaImpl lambda26;
	public static final ComposableLambdaImpl lambda27;

	static {
		// Bodies come from three holder classes: ComposableSingletonsC, ScreenLambdas and
		// ComposableSingletonsD. lambdaN always wraps mainLambdaN (restoreButtonLabel wraps the
		// holder field of the same name), but which holder supplies it
		// follows no pattern, so look up the holder before moving or adding an entry. Reading each
		// holder field runs that holder's static initializer first, so the value exists before it
		// is wrapped, unless that initializer reaches back into this class. Every entry passes
		// false as the third argument. Keep each key on the line with its body, because swapping
		// keys between entries pairs an existing key with a different body.
		lambda1 = new ComposableLambdaImpl(1946204857, false, ComposableSingletonsC.mainLambda1);
		lambda2 = new ComposableLambdaImpl(-485758056, false, ComposableSingletonsC.mainLambda2);
		lambda3 = new ComposableLambdaImpl(-1065329031, false, ComposableSingletonsC.mainLambda3);
		lambda4 = new ComposableLambdaImpl(-203334362, false, ScreenLambdas.mainLambda4);
		lambda5 = new ComposableLambdaImpl(265007280, false, ComposableSingletonsC.mainLambda5);
		lambda6 = new ComposableLambdaImpl(-1317348586, false, ScreenLambdas.mainLambda6);
		lambda7 = new ComposableLambdaImpl(-824238597, false, ScreenLambdas.mainLambda7);
		lambda8 = new ComposableLambdaImpl(-1677101775, false, ComposableSingletonsC.mainLambda8);
		lambda9 = new ComposableLambdaImpl(-1403222861, false, ScreenLambdas.mainLambda9);
		lambda10 = new ComposableLambdaImpl(1966551146, false, ComposableSingletonsD.mainLambda10);
		lambda11 = new ComposableLambdaImpl(973825064, false, ComposableSingletonsD.mainLambda11);
		lambda12 = new ComposableLambdaImpl(1387005599, false, ComposableSingletonsD.mainLambda12);
		lambda13 = new ComposableLambdaImpl(675756466, false, ComposableSingletonsC.mainLambda13);
		lambda14 = new ComposableLambdaImpl(-286803939, false, ComposableSingletonsD.mainLambda14);
		lambda15 = new ComposableLambdaImpl(-555103456, false, ComposableSingletonsD.mainLambda15);
		lambda16 = new ComposableLambdaImpl(2066054302, false, ComposableSingletonsD.mainLambda16);
		lambda17 = new ComposableLambdaImpl(1797754785, false, ComposableSingletonsD.mainLambda17);
		lambda18 = new ComposableLambdaImpl(-1991515374, false, ComposableSingletonsD.mainLambda18);
		lambda19 = new ComposableLambdaImpl(-434995925, false, ComposableSingletonsC.mainLambda19);
		restoreButtonLabel = new ComposableLambdaImpl(1055347523, false, ScreenLambdas.restoreButtonLabel);
		lambda21 = new ComposableLambdaImpl(-349844155, false, ScreenLambdas.mainLambda21);
		lambda22 = new ComposableLambdaImpl(-1082922294, false, ComposableSingletonsC.mainLambda22);
		lambda23 = new ComposableLambdaImpl(-1785518133, false, ComposableSingletonsC.mainLambda23);
		lambda24 = new ComposableLambdaImpl(689999035, false, ScreenLambdas.mainLambda24);
		lambda25 = new ComposableLambdaImpl(-442452820, false, ScreenLambdas.mainLambda25);
		lambda26 = new ComposableLambdaImpl(1969587827, false, ComposableSingletonsC.mainLambda26);
		lambda27 = new ComposableLambdaImpl(1084852020, false, ComposableSingletonsC.mainLambda27);
	}
}
