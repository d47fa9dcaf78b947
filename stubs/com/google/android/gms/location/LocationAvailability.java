// Stand-in for Play services' LocationAvailability
package com.google.android.gms.location;

public class LocationAvailability {
}
