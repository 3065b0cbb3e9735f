/*
 * Image listener for one NetworkImageView b: on error it sets resource b.c if nonzero; on a
 * response it shows response.a, or else resource b.b if nonzero.
 */
package com.android.volley.toolbox;

import com.android.volley.VolleyError;

class NetworkImageView$1 implements ImageLoader$ImageListener {
	final NetworkImageView b;
	final boolean a;
	
	NetworkImageView$1(NetworkImageView view) {
		this.b = view;
		this.a = true;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		if (b.c != 0) {
			b.setImageResource(b.c);
		}
	}

	@Override
	public final void onResponse(ImageLoader$ImageContainer response, boolean isImmediate) {
		// a is always true, so every immediate response is posted to b and not applied here.
		if (isImmediate && a) {
			b.post(new NetworkImageView$1$1(this, response));
			return;
		} 
		
		if (response.a != null) {
			b.setImageBitmap(response.a);
		} else if (b.b != 0) {
			b.setImageResource(b.b);
		}
	}
}
