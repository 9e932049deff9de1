package com.dorvevia.vowel_u;

/**
 * Last tracing screen, over screen7_2: Back returns to Static_page6, Next opens FinalActivity.
 */
public class Screen7_2 extends Screen5_2 {

	/**
	 * Last in the flow: Next leaves the tracing screens for FinalActivity.
	 */
	public Screen7_2() {
		picture = R.drawable.screen7_2;
		backTo = Static_page6.class;
		nextTo = FinalActivity.class;
	}

}
