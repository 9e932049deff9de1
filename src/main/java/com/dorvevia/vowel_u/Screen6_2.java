package com.dorvevia.vowel_u;

/**
 * Tracing screen over screen6_2, between Static_page5 and Static_page6.
 */
public class Screen6_2 extends Screen5_2 {

	/**
	 * Screen5_2's field initialisers have already run, so these values replace them before
	 * onCreate reads them.
	 */
	public Screen6_2() {
		picture = R.drawable.screen6_2;
		backTo = Static_page5.class;
		nextTo = Static_page6.class;
	}

}
