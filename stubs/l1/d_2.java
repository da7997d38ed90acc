// Stand-in for Google Play services' ClientSettings: handed to the client, read by nothing here.
package l1;

public final class d_2 {
}
