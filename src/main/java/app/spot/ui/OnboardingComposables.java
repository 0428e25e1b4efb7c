package app.spot.ui;

import X.a_2;

// Composable lambda singletons, keyed by their group hash.
public abstract class OnboardingComposables {
	public static final a_2 lambda1;
	public static final a_2 lambda2;
	public static final a_2 lambda3;
	public static final a_2 lambda4;
	public static final a_2 lambda5;
	public static final a_2 lambda6;
	public static final a_2 lambda7;

	static {
		// Every wrapper pairs a fixed int key with one shared body instance and false. lambdaN
		// always takes onboardingLambdaN, so keep each key beside its own body when editing.
		SavedSpotDao savedSpotDao = SavedSpotDao.onboardingLambda1;
		lambda1 = new a_2(1810953313, savedSpotDao, false);
		SavedSpotDao savedSpotDao2 = SavedSpotDao.onboardingLambda2;
		lambda2 = new a_2(-1535524254, savedSpotDao2, false);
		SavedSpotDao savedSpotDao3 = SavedSpotDao.onboardingLambda3;
		lambda3 = new a_2(-587034525, savedSpotDao3, false);
		SavedSpotInsertAdapter savedSpotInsertAdapter = SavedSpotInsertAdapter.onboardingLambda4;
		lambda4 = new a_2(-717605435, savedSpotInsertAdapter, false);
		SavedSpotInsertAdapter savedSpotInsertAdapter2 = SavedSpotInsertAdapter.onboardingLambda5;
		lambda5 = new a_2(-564563105, savedSpotInsertAdapter2, false);
		SavedSpotInsertAdapter savedSpotInsertAdapter3 = SavedSpotInsertAdapter.onboardingLambda6;
		lambda6 = new a_2(-296236596, savedSpotInsertAdapter3, false);
		SavedSpotInsertAdapter savedSpotInsertAdapter4 = SavedSpotInsertAdapter.onboardingLambda7;
		lambda7 = new a_2(63077781, savedSpotInsertAdapter4, false);
	}
}
