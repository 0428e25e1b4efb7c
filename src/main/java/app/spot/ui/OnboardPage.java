package app.spot.ui;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Value holder for one onboarding page: two resource ids plus the icon wrapper.
 */
public final class OnboardPage {
	public final int titleRes;
	public final int bodyRes;
	public final ComposableLambda icon;

	public OnboardPage(int i, int i2, ComposableLambda composableLambda) {
		this.titleRes = i;
		this.bodyRes = i2;
		this.icon = composableLambda;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof OnboardPage)) {
			return false;
		}
		OnboardPage onboardPage = (OnboardPage) obj;
		if (this.titleRes != onboardPage.titleRes) {
			return false;
		}
		if (this.bodyRes != onboardPage.bodyRes) {
			return false;
		}
		if (!this.icon.equals(onboardPage.icon)) {
			return false;
		}
		return true;
	}

	public final int hashCode() {
		// Mixes the same three fields that equals compares, so equal pages always hash equally.
		return this.icon.hashCode() + (Integer.hashCode(this.bodyRes) + Integer.hashCode(this.titleRes) * 31) * 31;
	}

	public final String toString() {
		return "OnboardPage(titleRes=" + this.titleRes + ", bodyRes=" + this.bodyRes + ", icon=" + this.icon + ")";
	}
}
