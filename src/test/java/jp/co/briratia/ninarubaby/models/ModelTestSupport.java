package jp.co.briratia.ninarubaby.models;

import jp.co.briratia.ninarubaby.AppDriver;

/** The model tests start from a new process's state, as the screens do. */
final class ModelTestSupport {

    static void useCurrentApplication() {
        AppDriver.startProviders();
    }
}
