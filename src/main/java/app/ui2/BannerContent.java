package app.ui2;

import M.y_2;

import P.Y_2;
import P.m_2;
import P.q_2;

import z5.o_2;

/**
 * Combines a title and a button: variant goes to TitledContent with kind 0, so it must be a string
 * resource id.
 */
public final class BannerContent implements M5.e_2 {
   public final int variant;
   public final Y_2 state;

   public BannerContent(int variant, Y_2 state) {
      this.variant = variant;
      this.state = state;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      m_2 composer = (m_2)composerObj;
      // When the low two bits of changedObj equal 2 and C() is true, Q() is called and nothing is
      // composed.
      if ((((Number)changedObj).intValue() & 3) == 2 && ((q_2)composer).C()) {
         ((q_2)composer).Q();
      } else {
         int variant = this.variant;
         // ScreenRouter kind 0 supplies the button, and its onClick sets state to null.
         y_2.b(
                 X.f_2.b(
                         426437583,
                         new TitledContent(variant, 0),
                         composer
                 ),
                 null,
                 X.f_2.b(
                         -1349637491,
                         new ScreenRouter(0, this.state),
                         composer
                 ),
                 null,
                 0.0F,
                 null,
                 null,
                 composer,
                 390,
                 250
         );
      }

      return o_2.a;
   }
}
