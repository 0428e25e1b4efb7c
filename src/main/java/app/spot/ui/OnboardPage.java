/*
 * Immutable value holding two resource ids and a composable icon, with equality, hashing and
 * string form over all three fields.
 */
package app.spot.ui;

import androidx.compose.runtime.internal.ComposableLambda;

public final class OnboardPage {
	public final int titleRes;
	public final int bodyRes;
	public final ComposableLambda icon;

	public OnboardPage(int titleRes, int bodyRes, ComposableLambda icon) {
		this.titleRes = titleRes;
		this.bodyRes = bodyRes;
		this.icon = icon;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof OnboardPage)) {
			return false;
		}
		OnboardPage other = (OnboardPage) obj;
		if (this.titleRes != other.titleRes) {
			return false;
		}
		if (this.bodyRes != other.bodyRes) {
			return false;
		}
		if (!this.icon.equals(other.icon)) {
			return false;
		}
		return true;
	}

	public final int hashCode() {
		// Gives (bodyRes + titleRes * 31) * 31 + icon hash; titleRes 1 and bodyRes 2 give 1023
		// plus the icon's hash. A null icon throws here and in equals.
		return this.icon.hashCode() + (Integer.hashCode(this.bodyRes) + Integer.hashCode(this.titleRes) * 31) * 31;
	}

	public final String toString() {
		return "OnboardPage(titleRes=" + this.titleRes + ", bodyRes=" + this.bodyRes + ", icon=" + this.icon + ")";
	}
}
