/*
 * Single-action contract for sending an invitation.
 */
package com.ralranex.petsstarwar.sdk;

public interface IInvite {
	void invite();
}
