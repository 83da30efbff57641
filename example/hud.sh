#!/usr/bin/env bash
# Starts the example host on an install folder (example/target/hud unless one is given), with a
# script console on standard input.
here=$(cd "$(dirname "$0")" && pwd)
exec java -cp "$here/target/classes:$here/target/lib/*" com.ixtanex.hud.example.ExampleHost "${1:-$here/target/hud}"
