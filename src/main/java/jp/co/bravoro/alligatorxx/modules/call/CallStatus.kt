package jp.co.bravoro.alligatorxx.modules.call

enum class CallStatus {
    Neutral,
    Outgoing, // 発信中
    Incoming, // 着信中
    Negotiating, // シグナリング
    Talking, // 通話中
    End
}
