/*
 * Empty abstract base type for player options that declares no members.
 */
package video.player;

public abstract class PlayerOptionsBase {
}
