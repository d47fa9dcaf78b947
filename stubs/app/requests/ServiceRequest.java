// Stand-in for a Play services request parcelable
package app.requests;

public abstract class ServiceRequest implements android.os.Parcelable {
}
