package paywall

import app.billing.paywall.PaywallStateReducer

/** The member page's default state reducer: every member keeps the interface's default. */
object DefaultPaywallStateReducer : PaywallStateReducer
