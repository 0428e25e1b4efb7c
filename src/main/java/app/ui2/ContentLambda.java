package app.ui2;

import M.W0_2;

import P.m_2;
import P.q_2;

import O5.StringResources;

import s0.DaoQueryUtil;

import z5.o_2;

public final class ContentLambda implements M5.e_2 {
   public static final ContentLambda INSTANCE = new ContentLambda();

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      m_2 composer = (m_2)composerObj;
      // When the low two bits of changedObj equal 2 and C() is true, Q() is called and no text is
      // drawn.
      if ((((Number)changedObj).intValue() & 3) == 2 && ((q_2)composer).C()) {
         ((q_2)composer).Q();
      } else {
         W0_2.a(DaoQueryUtil.defaultText(), StringResources.stringResource(composer, 2131623994), null, 0L, composer, 0, 12);
      }

      return o_2.a;
   }
}
