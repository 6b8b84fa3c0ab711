/*
 * Offers two static entry points that pass their arguments straight to ChainFactorySupport and
 * return its ChatGridAdapter.
 */
package app.factory;

import app.schedule.ScheduleConfig;

public final class ChainFactory extends ChainFactoryBase {

    public static ChatGridAdapter createWithScheduler(SchedulerTracker schedulerTracker, ScheduleConfig scheduleConfig) {
        return ChainFactorySupport.createWithScheduler(schedulerTracker, scheduleConfig);
    }

    public static ChatGridAdapter createDefault(ScheduleConfig scheduleConfig) {
        return ChainFactorySupport.createDefault(scheduleConfig);
    }
}
