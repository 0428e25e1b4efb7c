package app.spot.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;

// Composable lambda singletons, keyed by their group hash.
public abstract class OnboardingComposables {
	public static final ComposableLambda lambda1;
	public static final ComposableLambda lambda2;
	public static final ComposableLambda lambda3;
	public static final ComposableLambda lambda4;
	public static final ComposableLambda lambda5;
	public static final ComposableLambda lambda6;
	public static final ComposableLambda lambda7;

	static {
		// Every wrapper pairs a fixed int key with one shared body instance and false. lambdaN
		// always takes onboardingLambdaN, so keep each key beside its own body when editing.
		Function2 savedSpotDao = SavedSpotDao.onboardingLambda1;
		lambda1 = new ComposableLambdaImpl(1810953313, false, savedSpotDao);
		Function2 savedSpotDao2 = SavedSpotDao.onboardingLambda2;
		lambda2 = new ComposableLambdaImpl(-1535524254, false, savedSpotDao2);
		Function2 savedSpotDao3 = SavedSpotDao.onboardingLambda3;
		lambda3 = new ComposableLambdaImpl(-587034525, false, savedSpotDao3);
		SavedSpotInsertAdapter savedSpotInsertAdapter = SavedSpotInsertAdapter.onboardingLambda4;
		lambda4 = new ComposableLambdaImpl(-717605435, false, savedSpotInsertAdapter);
		SavedSpotInsertAdapter savedSpotInsertAdapter2 = SavedSpotInsertAdapter.onboardingLambda5;
		lambda5 = new ComposableLambdaImpl(-564563105, false, savedSpotInsertAdapter2);
		SavedSpotInsertAdapter savedSpotInsertAdapter3 = SavedSpotInsertAdapter.onboardingLambda6;
		lambda6 = new ComposableLambdaImpl(-296236596, false, savedSpotInsertAdapter3);
		SavedSpotInsertAdapter savedSpotInsertAdapter4 = SavedSpotInsertAdapter.onboardingLambda7;
		lambda7 = new ComposableLambdaImpl(63077781, false, savedSpotInsertAdapter4);
	}
}
