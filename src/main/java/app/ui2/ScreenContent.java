package app.ui2;

import app.location.MainViewModel;

import P.m_2;

import O5.StringResources;

import s0.DaoQueryUtil;

import z5.o_2;

/**
 * The constructor used fixes kind: (action, content, flags) gives 1, and (content, action, flags)
 * gives 0. Swapping argument order switches the renderer.
 */
public final class ScreenContent implements M5.e_2 {
   // 0 renders through DaoQueryUtil, anything else through StringResources.
   public final int kind;
   public final M5.a_2 action;
   public final MainViewModel content;
   public final int flags;

   public ScreenContent(M5.a_2 action, MainViewModel content, int flags) {
      this.kind = 1;
      this.action = action;
      this.content = content;
      this.flags = flags;
   }

   public ScreenContent(MainViewModel content, M5.a_2 action, int flags) {
      this.kind = 0;
      this.content = content;
      this.action = action;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      int kind = this.kind;
      m_2 composer = (m_2)composerObj;
      ((Integer)changedObj).intValue();
      switch (kind) {
         case 0: {
            // The lowest bit is always set before b0, for example flags 4 becomes 5 and flags 5
            // stays 5.
            int updatedFlags = P.e_2.b0(this.flags | 1);
            MainViewModel content = this.content;
            DaoQueryUtil.renderScreen(updatedFlags, this.action, composer, content);
            return o_2.a;
         }
         default:
            StringResources.renderContent(P.e_2.b0(this.flags | 1), this.action, composer, this.content);
            return o_2.a;
      }
   }
}
