package app.ui2;

import M.v2_2;

import P.m_2;
import P.q_2;

import O5.StringResources;

import O1.a_2;

import z5.o_2;

/**
 * titleRes is a string resource id only for kind 0; for any other kind it is used as a plain
 * number. BannerContent passes (variant, 0), so the first argument is the value and the second the
 * kind.
 */
public final class TitledContent implements M5.e_2 {
   // 0 shows a string resource, otherwise the number followed by "m".
   public final int kind;
   public final int titleRes;

   public TitledContent(int titleRes, int kind) {
      this.kind = kind;
      this.titleRes = titleRes;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      int kind = this.kind;
      m_2 composer = (m_2)composerObj;
      // Kind 1 and every other nonzero kind run identical code; only kind 0 differs.
      if (kind != 0) {
         if (kind != 1) {
            // When the low two bits of changedObj equal 2 and C() is true, Q() is called and
            // nothing is drawn; all three branches share this check.
            if ((((Number)changedObj).intValue() & 3) == 2 && ((q_2)composer).C()) {
               ((q_2)composer).Q();
               return o_2.a;
            }

            int minutes = this.titleRes;

            // The text is built from the number and "m", for example 15 gives "15m". The remaining
            // arguments are fixed constants.
            v2_2.b(
                    a_2.j(
                            new StringBuilder(),
                            minutes,
                            "m"
                    ),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070
            );
            return o_2.a;
         } else {
            if ((((Number)changedObj).intValue() & 3) == 2 && ((q_2)composer).C()) {
               ((q_2)composer).Q();
               return o_2.a;
            }

            int minutes = this.titleRes;

            v2_2.b(
                    a_2.j(
                            new StringBuilder(),
                            minutes,
                            "m"
                    ),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070
            );
            return o_2.a;
         }
      } else if ((((Number)changedObj).intValue() & 3) == 2 && ((q_2)composer).C()) {
         ((q_2)composer).Q();
         return o_2.a;
      } else {
         // Kind 0 resolves titleRes through the composer, so it must be a valid string resource
         // id.
         String title = StringResources.stringResource(composer, this.titleRes);
         v2_2.b(
                 title,
                 null,
                 0L,
                 0L,
                 null,
                 null,
                 null,
                 0L,
                 null,
                 null,
                 0L,
                 0,
                 false,
                 0,
                 0,
                 null,
                 null,
                 composer,
                 0,
                 0,
                 131070
         );
         return o_2.a;
      }
   }
}
