package app.spot.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holder of shared ComposableLambda constants, created once when the class loads, so every use
 * gets the same instance. Each entry has its own integer key, and the keys must stay distinct and
 * unchanged for composition to match groups.
 */
public abstract class IconLambdas {
   public static final ComposableLambdaImpl item19Content = new ComposableLambdaImpl(1556398636, false, MenuComposables.label2131623948);
   public static final ComposableLambdaImpl sortItemContent = new ComposableLambdaImpl(1906746964, false, MenuComposables.sortItem);
   public static final ComposableLambdaImpl aboutItemContent = new ComposableLambdaImpl(2042579292, false, MenuComposables.aboutItem);
   public static final ComposableLambdaImpl item29Content = new ComposableLambdaImpl(833773715, false, MenuComposables.label2131624292);
   /**
    * The next five entries wrap the IconProvider singletons for kinds 0 to 4, in order.
    */
   public static final ComposableLambdaImpl labelContent = new ComposableLambdaImpl(1620124372, false, IconProvider.label);
   public static final ComposableLambdaImpl mapIconContent = new ComposableLambdaImpl(-653463462, false, IconProvider.mapIcon);
   public static final ComposableLambdaImpl settingsIconContent = new ComposableLambdaImpl(1539273347, false, IconProvider.settingsIcon);
   public static final ComposableLambdaImpl spacerContent = new ComposableLambdaImpl(-889453305, false, IconProvider.spacer);
   public static final ComposableLambdaImpl addIconContent = new ComposableLambdaImpl(-2056335314, false, IconProvider.addIcon);
   public static final ComposableLambdaImpl item20Content = new ComposableLambdaImpl(1030927916, false, MenuComposables.label2131624268);
   public static final ComposableLambdaImpl searchItemContent = new ComposableLambdaImpl(-925218997, false, MenuComposables.searchItem);
   public static final ComposableLambdaImpl firstItemContent = new ComposableLambdaImpl(-766992346, false, MenuComposables.labeledIconSecond);
   public static final ComposableLambdaImpl item22Content = new ComposableLambdaImpl(1810315390, false, MenuComposables.label2131624060);
   public static final ComposableLambdaImpl item23Content = new ComposableLambdaImpl(-678699033, false, MenuComposables.label2131624061);
   public static final ComposableLambdaImpl titleItemContent = new ComposableLambdaImpl(1972319494, false, MenuComposables.titleItem);
   public static final ComposableLambdaImpl helpItemContent = new ComposableLambdaImpl(328370725, false, MenuComposables.helpItem);
   public static final ComposableLambdaImpl secondItemContent = new ComposableLambdaImpl(615321035, false, MenuComposables.labeledIconThird);
   public static final ComposableLambdaImpl moreVertItemContent = new ComposableLambdaImpl(-2137097632, false, MenuComposables.moreVertItem);
}
