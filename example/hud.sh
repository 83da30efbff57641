#!/usr/bin/env bash
# Starts the example host on an install folder (example/target/hud unless one is given), with a
# script console on standard input. The registry tree is $HUD_REGISTRY, ./registry when unset.
here=$(cd "$(dirname "$0")" && pwd)
export HUD_REGISTRY=$(realpath -m "${HUD_REGISTRY:-registry}")
export PATH="$here/../stubs/bin:$PATH"
exec java -Djava.library.path="$here/../stubs/target/native" -cp "$here/target/classes:$here/target/lib/*" \
	com.ixtanex.hud.example.ExampleHost "${1:-$here/target/hud}"
