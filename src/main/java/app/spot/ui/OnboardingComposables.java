package app.spot.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

// Composable lambda singletons, keyed by their group hash.
public abstract class OnboardingComposables {
	public static final ComposableLambda pagePicture1;
	public static final ComposableLambda pagePicture2;
	public static final ComposableLambda pagePicture3;
	public static final ComposableLambda lambda4;
	public static final ComposableLambda lambda5;
	public static final ComposableLambda lambda6;
	public static final ComposableLambda lambda7;

	static {
		// Every wrapper pairs a fixed int key with one shared body instance and false. pagePictureN
		// takes onboardingPictureN and lambdaN takes onboardingLambdaN, so keep each key beside its
		// own body when editing.
		pagePicture1 = new ComposableLambdaImpl(1810953313, false, ComposableSingletonsC.onboardingPicture1);
		pagePicture2 = new ComposableLambdaImpl(-1535524254, false, ComposableSingletonsC.onboardingPicture2);
		pagePicture3 = new ComposableLambdaImpl(-587034525, false, ComposableSingletonsC.onboardingPicture3);
		lambda4 = new ComposableLambdaImpl(-717605435, false, ComposableSingletonsD.onboardingLambda4);
		lambda5 = new ComposableLambdaImpl(-564563105, false, ComposableSingletonsD.onboardingLambda5);
		lambda6 = new ComposableLambdaImpl(-296236596, false, ComposableSingletonsD.onboardingLambda6);
		lambda7 = new ComposableLambdaImpl(63077781, false, ComposableSingletonsD.onboardingLambda7);
	}
}
