package service

/** The invite back end that InviteViewModel is given; DefaultInviteService is the default. */
interface InviteService

/**
 * The interface declares nothing, so this object needs no members to serve as the default.
 */
object DefaultInviteService : InviteService
