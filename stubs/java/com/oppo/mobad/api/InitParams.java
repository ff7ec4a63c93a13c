/*
 * Stand-in for the closed ad SDK (an ad service, not rebuilt here; see README): the
 * parameters of MobAdManager.init.
 */
package com.oppo.mobad.api;

public class InitParams {

    final boolean debug;

    private InitParams(boolean debug) {
        this.debug = debug;
    }

    public static class Builder {

        private boolean debug;

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public InitParams build() {
            return new InitParams(debug);
        }
    }
}
