#!/bin/bash
# Build step (run by Maven in generate-sources): builds the native stand-ins under stubs/native
# with gcc into target/native, which the tests put on java.library.path.
set -e
cd "$(dirname "$0")/.."
mkdir -p target/native
J=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
for c in stubs/native/*.c; do
  [ -e "$c" ] || continue
  n=$(basename "$c" .c)
  gcc -shared -fPIC -O2 -I"$J/include" -I"$J/include/linux" -o target/native/lib$n.so "$c" $(grep -o '^// link: .*' "$c" | cut -c10-)
done
