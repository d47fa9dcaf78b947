// Stand-in for WorkManager's ConstraintController
package controllers;

public class ConstraintController {
    public trackers.ConstraintTracker tracker;
}
