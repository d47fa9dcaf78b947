// Stand-in for a Play services request options parcelable
package app.options;

public abstract class RequestOptions implements android.os.Parcelable {
}
