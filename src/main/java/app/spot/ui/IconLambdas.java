package app.spot.ui;

import composable.ComposableLambda;

/**
 * Holder of shared ComposableLambda constants, created once when the class loads, so every use
 * gets the same instance. Each entry has its own integer key, and the keys must stay distinct and
 * unchanged for composition to match groups.
 */
public abstract class IconLambdas {
   public static final ComposableLambda item19Content = new ComposableLambda(1556398636, MenuComposables.item19, false);
   public static final ComposableLambda sortItemContent = new ComposableLambda(1906746964, MenuComposables.sortItem, false);
   public static final ComposableLambda aboutItemContent = new ComposableLambda(2042579292, MenuComposables.aboutItem, false);
   public static final ComposableLambda item29Content = new ComposableLambda(833773715, MenuComposables.item29, false);
   /**
    * The next five entries wrap the IconProvider singletons for kinds 0 to 4, in order.
    */
   public static final ComposableLambda labelContent = new ComposableLambda(1620124372, IconProvider.label, false);
   public static final ComposableLambda mapIconContent = new ComposableLambda(-653463462, IconProvider.mapIcon, false);
   public static final ComposableLambda settingsIconContent = new ComposableLambda(1539273347, IconProvider.settingsIcon, false);
   public static final ComposableLambda spacerContent = new ComposableLambda(-889453305, IconProvider.spacer, false);
   public static final ComposableLambda addIconContent = new ComposableLambda(-2056335314, IconProvider.addIcon, false);
   public static final ComposableLambda item20Content = new ComposableLambda(1030927916, MenuComposables.item20, false);
   public static final ComposableLambda searchItemContent = new ComposableLambda(-925218997, MenuComposables.searchItem, false);
   public static final ComposableLambda firstItemContent = new ComposableLambda(-766992346, ItemGroup.firstItem, false);
   public static final ComposableLambda item22Content = new ComposableLambda(1810315390, MenuComposables.item22, false);
   public static final ComposableLambda item23Content = new ComposableLambda(-678699033, MenuComposables.item23, false);
   public static final ComposableLambda titleItemContent = new ComposableLambda(1972319494, MenuComposables.titleItem, false);
   public static final ComposableLambda helpItemContent = new ComposableLambda(328370725, MenuComposables.helpItem, false);
   public static final ComposableLambda secondItemContent = new ComposableLambda(615321035, ItemGroup.secondItem, false);
   public static final ComposableLambda moreVertItemContent = new ComposableLambda(-2137097632, MenuComposables.moreVertItem, false);
}
