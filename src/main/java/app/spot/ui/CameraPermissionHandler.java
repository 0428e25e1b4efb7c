/*
 * Reacts to the Boolean result of a permission request in the capture flow. invoke reads the
 * shared pending MutableState. On a grant it clears the flag and hands the file, context and
 * launcher to SpotCaptureScreens.createPhotoUri. On a denial it clears the flag and shows a long
 * Toast.
 */
package app.spot.ui;

import android.content.Context;
import android.widget.Toast;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.io.File;

/**
 * Permission-result callback. Every mode goes to createPhotoUri.
 */
public final class CameraPermissionHandler implements Function1 {
   public final int mode;
   public final Context context;
   /**
    * Must hold a non-null Boolean, because invoke casts and unboxes its value and anything else
    * throws.
    */
   public final MutableState pending;
   public final File file;
   public final ManagedActivityResultLauncher launcher;

   public CameraPermissionHandler(Context context, MutableState pending, File file, ManagedActivityResultLauncher launcher, int mode) {
      this.mode = mode;
      this.context = context;
      this.pending = pending;
      this.file = file;
      this.launcher = launcher;
   }

   @Override
   public final Object invoke(Object grantedArg) {
      int mode = this.mode;
      // A null or non-Boolean result throws here, before the pending flag is read.
      boolean granted = (Boolean)grantedArg;
      Context context = this.context;
      MutableState pending = this.pending;
      // Mode 0 and every other value run the same steps, so the mode does not change the outcome.
      switch (mode) {
         case 0:
            // A result does something only while a request is pending. The flag is cleared first,
            // so a repeated result is ignored.
            if (granted && (Boolean)pending.getValue()) {
               pending.setValue(Boolean.FALSE);
               SpotCaptureScreens.createPhotoUri(this.file, context, this.launcher);
            } else if (!granted && (Boolean)pending.getValue()) {
               pending.setValue(Boolean.FALSE);
               // The same message is shown in both modes.
               Toast.makeText(context, context.getString(2131623985), Toast.LENGTH_LONG).show();
            }
            break;
         default:
            if (granted && (Boolean)pending.getValue()) {
               pending.setValue(Boolean.FALSE);
               SpotCaptureScreens.createPhotoUri(this.file, context, this.launcher);
            } else if (!granted && (Boolean)pending.getValue()) {
               pending.setValue(Boolean.FALSE);
               Toast.makeText(context, context.getString(2131623985), Toast.LENGTH_LONG).show();
            }
      }

      // Function1 returns an Object, so the Kotlin Unit instance stands for no result.
      return Unit.INSTANCE;
   }
}
