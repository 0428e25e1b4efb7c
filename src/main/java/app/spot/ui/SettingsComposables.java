/*
 * Builds 36 ComposableLambdaImpl wrappers in a single static block, each joining a fixed int key
 * to a body object read from a static field of ComposableSingletonsC, SettingsLambdas or
 * ScreenLambdas. The fields are static final and the class holds nothing else, so callers share
 * one wrapper per field. The first read of any field runs the whole block, so all 36 wrappers are
 * built together, in declaration order. SettingsLambdas supplies 19 bodies, ScreenLambdas 15 and
 * ComposableSingletonsC 2.
 */
package app.spot.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

// Composable lambda singletons, keyed by their group hash.
public abstract class SettingsComposables {
	/**
	 * Wraps ComposableSingletonsC.settingsLambda1 under key 774493493; that holder supplies only
	 * this entry and lambda12.
	 */
	public static final ComposableLambdaImpl lambda1;
	/**
	 * First of the 19 entries whose body comes from SettingsLambdas.
	 */
	public static final ComposableLambdaImpl lambda2;
	/**
	 * First of the 15 entries whose body comes from ScreenLambdas.
	 */
	public static final ComposableLambdaImpl lambda3;
	public static final ComposableLambdaImpl lambda4;
	public static final ComposableLambdaImpl lambda5;
	public static final ComposableLambdaImpl lambda6;
	public static final ComposableLambdaImpl lambda7;
	public static final ComposableLambdaImpl lambda8;
	public static final ComposableLambdaImpl lambda9;
	public static final ComposableLambdaImpl lambda10;
	public static final ComposableLambdaImpl lambda11;
	/**
	 * Its body, ComposableSingletonsC.settingsLambda12, is wrapped under key 2146240777.
	 */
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
	public static final ComposableLambdaImpl lambda28;
	public static final ComposableLambdaImpl lambda29;
	public static final ComposableLambdaImpl lambda30;
	public static final ComposableLambdaImpl lambda31;
	public static final ComposableLambdaImpl lambda32;
	public static final ComposableLambdaImpl lambda33;
	public static final ComposableLambdaImpl lambda34;
	public static final ComposableLambdaImpl lambda35;
	/**
	 * Assigned last in the static block, so a holder initializer that reads this class while the
	 * block is still running sees lambda36 as null for the longest.
	 */
	public static final ComposableLambdaImpl lambda36;

	static {
		// Bodies come from three holder classes: ComposableSingletonsC, SettingsLambdas and ScreenLambdas.
		// lambdaN always wraps settingsLambdaN, but the holder changes from entry to entry with no
		// pattern. Adding, removing or renumbering an entry therefore means finding the body in
		// the right holder, not just incrementing a suffix. Reading each holder field runs that
		// holder's static initializer first, so the value exists before it is wrapped, unless that
		// initializer reaches back into this class. Every entry passes false as the third
		// argument. Each key stays tied to the body on its own line; moving a key to another entry
		// pairs that key with a different body. Field names, holder suffixes and keys must all
		// move together when the list is reordered.
		ComposableSingletonsC savedSpotDao = ComposableSingletonsC.settingsLambda1;
		// The key goes first and the body last; the boolean between them is false here and in
		// every other entry.
		lambda1 = new ComposableLambdaImpl(774493493, false, savedSpotDao);
		// Each body is first held in a local whose declared type is its holder class, so every
		// holder field is assignable to that holder type; moving a body to another holder means
		// changing the local's type too.
		SettingsLambdas settingsLambdas = SettingsLambdas.settingsLambda2;
		lambda2 = new ComposableLambdaImpl(1702507958, false, settingsLambdas);
		ScreenLambdas screenLambdas = ScreenLambdas.settingsLambda3;
		lambda3 = new ComposableLambdaImpl(-1256650684, false, screenLambdas);
		// Local suffixes count per holder, not per entry: settingsLambdas2 feeds lambda4 because
		// it is the second SettingsLambdas local, and settingsLambdas19 later feeds lambda36.
		SettingsLambdas settingsLambdas2 = SettingsLambdas.settingsLambda4;
		lambda4 = new ComposableLambdaImpl(441493822, false, settingsLambdas2);
		SettingsLambdas settingsLambdas3 = SettingsLambdas.settingsLambda5;
		lambda5 = new ComposableLambdaImpl(-1617873409, false, settingsLambdas3);
		ScreenLambdas screenLambdas2 = ScreenLambdas.settingsLambda6;
		lambda6 = new ComposableLambdaImpl(-499166195, false, screenLambdas2);
		SettingsLambdas settingsLambdas4 = SettingsLambdas.settingsLambda7;
		lambda7 = new ComposableLambdaImpl(-1880519872, false, settingsLambdas4);
		SettingsLambdas settingsLambdas5 = SettingsLambdas.settingsLambda8;
		lambda8 = new ComposableLambdaImpl(-1493769720, false, settingsLambdas5);
		ScreenLambdas screenLambdas3 = ScreenLambdas.settingsLambda9;
		// lambda9 to lambda11 form the first run of three consecutive ScreenLambdas bodies.
		lambda9 = new ComposableLambdaImpl(940789222, false, screenLambdas3);
		ScreenLambdas screenLambdas4 = ScreenLambdas.settingsLambda10;
		lambda10 = new ComposableLambdaImpl(651296452, false, screenLambdas4);
		ScreenLambdas screenLambdas5 = ScreenLambdas.settingsLambda11;
		lambda11 = new ComposableLambdaImpl(-167877267, false, screenLambdas5);
		// savedSpotDao2 is the second and last ComposableSingletonsC local; from lambda2 to
		// lambda11 every body came from SettingsLambdas or ScreenLambdas.
		ComposableSingletonsC savedSpotDao2 = ComposableSingletonsC.settingsLambda12;
		lambda12 = new ComposableLambdaImpl(2146240777, false, savedSpotDao2);
		SettingsLambdas settingsLambdas6 = SettingsLambdas.settingsLambda13;
		lambda13 = new ComposableLambdaImpl(1595952190, false, settingsLambdas6);
		SettingsLambdas settingsLambdas7 = SettingsLambdas.settingsLambda14;
		lambda14 = new ComposableLambdaImpl(1273935143, false, settingsLambdas7);
		SettingsLambdas settingsLambdas8 = SettingsLambdas.settingsLambda15;
		lambda15 = new ComposableLambdaImpl(-2069200314, false, settingsLambdas8);
		SettingsLambdas settingsLambdas9 = SettingsLambdas.settingsLambda16;
		lambda16 = new ComposableLambdaImpl(-1117368475, false, settingsLambdas9);
		SettingsLambdas settingsLambdas10 = SettingsLambdas.settingsLambda17;
		lambda17 = new ComposableLambdaImpl(-62878872, false, settingsLambdas10);
		// ScreenLambdas entries now come in runs: 18 to 19, 23 to 25 and 28 to 32, with
		// SettingsLambdas filling the gaps between them.
		ScreenLambdas screenLambdas6 = ScreenLambdas.settingsLambda18;
		lambda18 = new ComposableLambdaImpl(1654447676, false, screenLambdas6);
		ScreenLambdas screenLambdas7 = ScreenLambdas.settingsLambda19;
		lambda19 = new ComposableLambdaImpl(162062280, false, screenLambdas7);
		SettingsLambdas settingsLambdas11 = SettingsLambdas.settingsLambda20;
		// lambda20 to lambda22 are a run of three SettingsLambdas bodies, fed by locals
		// settingsLambdas11 to settingsLambdas13.
		lambda20 = new ComposableLambdaImpl(-385354565, false, settingsLambdas11);
		SettingsLambdas settingsLambdas12 = SettingsLambdas.settingsLambda21;
		lambda21 = new ComposableLambdaImpl(1128522852, false, settingsLambdas12);
		SettingsLambdas settingsLambdas13 = SettingsLambdas.settingsLambda22;
		lambda22 = new ComposableLambdaImpl(469456771, false, settingsLambdas13);
		ScreenLambdas screenLambdas8 = ScreenLambdas.settingsLambda23;
		lambda23 = new ComposableLambdaImpl(-1293560539, false, screenLambdas8);
		ScreenLambdas screenLambdas9 = ScreenLambdas.settingsLambda24;
		lambda24 = new ComposableLambdaImpl(1290411534, false, screenLambdas9);
		ScreenLambdas screenLambdas10 = ScreenLambdas.settingsLambda25;
		lambda25 = new ComposableLambdaImpl(-127191128, false, screenLambdas10);
		SettingsLambdas settingsLambdas14 = SettingsLambdas.settingsLambda26;
		lambda26 = new ComposableLambdaImpl(1132610675, false, settingsLambdas14);
		SettingsLambdas settingsLambdas15 = SettingsLambdas.settingsLambda27;
		lambda27 = new ComposableLambdaImpl(2000263099, false, settingsLambdas15);
		ScreenLambdas screenLambdas11 = ScreenLambdas.settingsLambda28;
		lambda28 = new ComposableLambdaImpl(-1277409499, false, screenLambdas11);
		ScreenLambdas screenLambdas12 = ScreenLambdas.settingsLambda29;
		lambda29 = new ComposableLambdaImpl(-485413684, false, screenLambdas12);
		ScreenLambdas screenLambdas13 = ScreenLambdas.settingsLambda30;
		lambda30 = new ComposableLambdaImpl(2001894549, false, screenLambdas13);
		ScreenLambdas screenLambdas14 = ScreenLambdas.settingsLambda31;
		lambda31 = new ComposableLambdaImpl(1392173293, false, screenLambdas14);
		ScreenLambdas screenLambdas15 = ScreenLambdas.settingsLambda32;
		lambda32 = new ComposableLambdaImpl(-1921839189, false, screenLambdas15);
		// The last four entries, lambda33 to lambda36, all draw from SettingsLambdas.
		SettingsLambdas settingsLambdas16 = SettingsLambdas.settingsLambda33;
		lambda33 = new ComposableLambdaImpl(-1143977978, false, settingsLambdas16);
		SettingsLambdas settingsLambdas17 = SettingsLambdas.settingsLambda34;
		lambda34 = new ComposableLambdaImpl(1493983077, false, settingsLambdas17);
		SettingsLambdas settingsLambdas18 = SettingsLambdas.settingsLambda35;
		lambda35 = new ComposableLambdaImpl(-1175656757, false, settingsLambdas18);
		SettingsLambdas settingsLambdas19 = SettingsLambdas.settingsLambda36;
		// The block ends here, so once any field has been read all 36 fields are non-null unless a
		// holder field itself held null.
		lambda36 = new ComposableLambdaImpl(786252871, false, settingsLambdas19);
	}
}
