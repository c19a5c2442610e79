/*
 * Keeps a small state machine guarded by the lock object e, with d holding the state, 0 at
 * construction. c() replaces the config only while the state is 0. b() installs a server selector
 * and moves to 3 unless the state is 2. a() moves to 5 from any state except 2.
 */
package com.gartaren.speedtest.core;

import androidx.appcompat.view.e_2;

import java.util.ArrayList;

public final class b {
   public com.gartaren.speedtest.core.serverSelector.a_2 a;
   public com.gartaren.speedtest.core.config.a_2 b;
   public e_2 c;
   public int d;
   public final Object e;
   public String f;
   public a_2 g;

   public b() {
      new ArrayList<>();
      this.a = null;
      this.b = new com.gartaren.speedtest.core.config.a_2();
      this.c = new e_2(10);
      this.d = 0;
      this.e = new Object();
      this.f = "";
      this.g = null;
   }

   public final void a() {
      synchronized(this.e) {
         int state = this.d;
         if (state == 2) {
            throw null;
         } else if (state == 4) {
            // From state 4, g.a() runs before the state becomes 5; if it throws, d stays 4.
            this.g.a();
            this.d = 5;
         } else {
            this.d = 5;
         }

      }
   }

   public final void b(com.gartaren.speedtest.core.serverSelector.a_2 serverSelector) {
      synchronized(this.e) {
         if (this.d == 2) {
            throw new IllegalStateException("Server selection is in progress");
         } else {
            this.a = serverSelector;
            this.d = 3;
         }
      }
   }

   public final void c(com.gartaren.speedtest.core.config.a_2 config) {
      synchronized(this.e) {
         int state = this.d;
         if (state != 0) {
            throw new IllegalStateException("Cannot change config at this moment");
         } else {
            // Stores the clone() result rather than the caller's object, and f takes config.z only
            // when it is non-empty, otherwise keeping its earlier value.
            config = config.clone();
            this.b = config;
            String sName = config.z;
            if (sName != null && !sName.isEmpty()) {
               this.f = sName;
            }

         }
      }
   }
}
