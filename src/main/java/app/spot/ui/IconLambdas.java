/*
 * Holds eighteen shared ComposableLambdaImpl wrappers, each built once at class load around a
 * block taken from MenuComposables or IconProvider. Callers can pass the same instance on every
 * composition instead of allocating a new lambda each time. Each wrapper pairs its block with its
 * own integer key and a false tracked flag.
 */
package app.spot.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class IconLambdas {
   /**
    * Reading these static fields first initializes MenuComposables and IconProvider, so their
    * blocks exist before each wrapper is constructed; all eighteen keys are distinct values.
    */
   public static final ComposableLambdaImpl archivedSpotsLabelContent = new ComposableLambdaImpl(1556398636, false, MenuComposables.archivedSpotsLabel);
   public static final ComposableLambdaImpl sortItemContent = new ComposableLambdaImpl(1906746964, false, MenuComposables.sortItem);
   public static final ComposableLambdaImpl sortLabelContent = new ComposableLambdaImpl(2042579292, false, MenuComposables.sortLabel);
   public static final ComposableLambdaImpl sortDistanceLabelContent = new ComposableLambdaImpl(833773715, false, MenuComposables.sortDistanceLabel);
   /**
    * The five IconProvider-backed wrappers cover kinds 0 to 4 in order: sign-in label text, map
    * icon, settings icon, full-width spacer and add icon.
    */
   public static final ComposableLambdaImpl signInLabelContent = new ComposableLambdaImpl(1620124372, false, IconProvider.signInLabel);
   public static final ComposableLambdaImpl mapIconContent = new ComposableLambdaImpl(-653463462, false, IconProvider.mapIcon);
   public static final ComposableLambdaImpl settingsIconContent = new ComposableLambdaImpl(1539273347, false, IconProvider.settingsIcon);
   public static final ComposableLambdaImpl spacerContent = new ComposableLambdaImpl(-889453305, false, IconProvider.spacer);
   public static final ComposableLambdaImpl addIconContent = new ComposableLambdaImpl(-2056335314, false, IconProvider.addIcon);
   public static final ComposableLambdaImpl searchSpotsLabelContent = new ComposableLambdaImpl(1030927916, false, MenuComposables.searchSpotsLabel);
   public static final ComposableLambdaImpl searchItemContent = new ComposableLambdaImpl(-925218997, false, MenuComposables.searchItem);
   public static final ComposableLambdaImpl backIconSecondContent = new ComposableLambdaImpl(-766992346, false, MenuComposables.backIconSecond);
   public static final ComposableLambdaImpl filterLatestLabelContent = new ComposableLambdaImpl(1810315390, false, MenuComposables.filterLatestLabel);
   public static final ComposableLambdaImpl filterNameLabelContent = new ComposableLambdaImpl(-678699033, false, MenuComposables.filterNameLabel);
   public static final ComposableLambdaImpl filterNearestLabelContent = new ComposableLambdaImpl(1972319494, false, MenuComposables.filterNearestLabel);
   public static final ComposableLambdaImpl showArchivedLabelContent = new ComposableLambdaImpl(328370725, false, MenuComposables.showArchivedLabel);
   public static final ComposableLambdaImpl backIconThirdContent = new ComposableLambdaImpl(615321035, false, MenuComposables.backIconThird);
   public static final ComposableLambdaImpl moreVertItemContent = new ComposableLambdaImpl(-2137097632, false, MenuComposables.moreVertItem);
}
