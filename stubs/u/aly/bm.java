/*
 * Stand-in for the Umeng SDK's obfuscated traffic record u.aly.bm: it only keeps the byte counts
 * AppUtils.getTrafficStats gives it (c = received bytes, a = sent bytes).
 */
package u.aly;

public class bm {
	int rxBytes;
	int txBytes;

	public bm() {
	}

	public void c(int rxBytes) {
		this.rxBytes = rxBytes;
	}

	public void a(int txBytes) {
		this.txBytes = txBytes;
	}
}
