package jp.co.bravoro.alligatorxx.modules.call

enum class CallStatus {
    Neutral,
    Outgoing, // 発信中
    Incoming, // 着信中
    Negotiating, // シグナリング
    Talking, // 通話中
    End,
    // The older incoming/outgoing call screens (call/incoming, call/outgoing) name these states.
    NEUTRAL,
    CALLING,
    TALKING,
    CALL_END
}
