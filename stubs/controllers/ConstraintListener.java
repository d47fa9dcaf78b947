// Stand-in for WorkManager's ConstraintListener
package controllers;

public interface ConstraintListener {
}
